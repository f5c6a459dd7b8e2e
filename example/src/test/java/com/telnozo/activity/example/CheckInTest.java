/*
 * Exercises check-in through two routes over the same user data: /checkin uses the example form as
 * it stands, and /checkin-accumulative uses a variant that counts total days and forbids make-up
 * days. The tests cover the prizes paid, the seven-day list, date-range queries, the refusals, and
 * how a skipped day affects each way of counting.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.component.checkin.dto.CheckInForm;
import com.telnozo.activity.sdk.ctrl.DefaultCheckInController;
import org.junit.jupiter.api.Test;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.time.LocalDate;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class CheckInTest extends JobTest {

    /**
     * The example's check-in counted as Accumulative, with no make-up check-in.
     */
    @RestController
    @RequestMapping("/checkin-accumulative")
    static class AccumulativeCheckInController extends DefaultCheckInController {
        /**
         * The form is reread and then changed on each call, so the changes never reach the shared
         * example form used by /checkin.
         */
        @Override
        protected CheckInForm getConfig() {
            CheckInForm form = Forms.read("checkin", CheckInForm.class);
            form.setCheckInType("Accumulative");
            form.setReissue(false);
            return form;
        }
    }

    /**
     * Dates go into query strings as ISO text through LocalDate.toString, relative to the day the
     * tests run.
     */
    final LocalDate today = LocalDate.now();

    @Test
    void checkInGivesDailyAndIndexPrizesAndShowsInTheLists() throws Exception {
        // A first check-in pays the daily prize together with the prize for the first check-in.
        post("/checkin/checkin?userId=c1").andExpect(status().isOk())
                .andExpect(jsonPath("$[*].prize.name", contains("每日签到10积分", "首签礼")));
        get("/checkin/query?userId=c1").andExpect(jsonPath("$.list.length()").value(7))
                .andExpect(jsonPath("$.list[?(@.day == '" + today + "')].checkIn", contains(true)))
                .andExpect(jsonPath("$.count").value(1));
        get("/checkin/queryByTime?userId=c1&start=" + today.minusDays(2) + "&end=" + today)
                .andExpect(jsonPath("$.list[*].checkIn", contains(false, false, true)))
                .andExpect(jsonPath("$.list[*].index", contains(1, 2, 3)))
                .andExpect(jsonPath("$.list[2].prize.name").value("连签3天礼"));
    }

    @Test
    void refusesTheSameDayAFutureDayAndAPastDayWithoutReissue() throws Exception {
        post("/checkin/checkin?userId=c2").andExpect(status().isOk());
        // Repeating a day, choosing a future day and, on the route without make-up, choosing a
        // past day are each refused with their own message.
        post("/checkin/checkin?userId=c2").andExpect(refused("这一天已经签到过了"));
        post("/checkin/checkin?userId=c2&time=" + today.plusDays(1)).andExpect(refused("不能签到以后的日期"));
        post("/checkin-accumulative/checkin?userId=c2&time=" + today.minusDays(1)).andExpect(refused("不能补签"));
    }

    @Test
    void uninterruptedCountBreaksOnAGapWhereAccumulativeDoesNot() throws Exception {
        post("/checkin/checkin?userId=c3&time=" + today.minusDays(2)).andExpect(status().isOk());
        // On day two of the run, the second element of the response has no prize.
        post("/checkin/checkin?userId=c3&time=" + today.minusDays(1))
                .andExpect(jsonPath("$[1].prize.name").doesNotExist());
        // the third day in a row: the row for index 3 pays out
        post("/checkin/checkin?userId=c3").andExpect(jsonPath("$[1].prize.name").value("连签3天礼"));
        // User c4 skips yesterday. Counted without breaks, only the run ending today counts (1);
        // counted cumulatively, both days count (2).
        post("/checkin/checkin?userId=c4&time=" + today.minusDays(2)).andExpect(status().isOk());
        post("/checkin/checkin?userId=c4").andExpect(status().isOk());
        get("/checkin/query?userId=c4").andExpect(jsonPath("$.count").value(1));
        get("/checkin-accumulative/query?userId=c4").andExpect(jsonPath("$.count").value(2));
    }
}
