/*
 * Checks the lottery's allowance and payment rules. A user gets 3 turns, the first one free, with
 * 40 credits charged for each paid turn. Wins are capped, so later turns get thanks. A user short
 * of credits, and a request with no user, are both refused.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.stubs.Platform;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class LotteryTest extends JobTest {

    @Autowired
    Platform platform;

    /**
     * The defaults are 3 turns, 1 of them free, 40 credits per paid turn and a starting balance of
     * "100".
     */
    @Test
    void queryShowsTheFormAndTurnsLeft() throws Exception {
        get("/lottery/query?userId=l1").andExpect(status().isOk())
                .andExpect(jsonPath("$.credits").value(40))
                .andExpect(jsonPath("$.prizes.length()").value(2))
                .andExpect(jsonPath("$.lastJoinNumber").value(3))
                .andExpect(jsonPath("$.lastFreeNumber").value(1))
                .andExpect(jsonPath("$.userCredits").value("100"));
    }

    @Test
    void freeTurnFirstThenCreditsUntilNoTurnsLeft() throws Exception {
        // The free turn is used first, so the balance stays at "100" while turns left fall to 2.
        post("/lottery/start?userId=l2").andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("Success"))
                .andExpect(jsonPath("$.prize.name").exists())
                .andExpect(jsonPath("$.lastJoinNumber").value(2))
                .andExpect(jsonPath("$.lastFreeNumber").value(0))
                .andExpect(jsonPath("$.userCredits").value("100"));
        // The second turn is paid: 100 − 40 = 60.
        post("/lottery/start?userId=l2").andExpect(jsonPath("$.userCredits").value("60"));
        // the win limit of 2 is used up: thanks
        post("/lottery/start?userId=l2").andExpect(jsonPath("$.status").value("Success_Thanks"))
                .andExpect(jsonPath("$.lastJoinNumber").value(0));
        // With all 3 turns used, a fourth start is refused.
        post("/lottery/start?userId=l2").andExpect(refused("参与次数已用完"));
    }

    @Test
    void tooFewCreditsAndNoUserAreRefused() throws Exception {
        // This payment leaves l3 unable to afford a paid turn, so after the free turn the next
        // start is refused for lack of credits.
        platform.pay("l3", 70L);
        post("/lottery/start?userId=l3").andExpect(status().isOk());
        post("/lottery/start?userId=l3").andExpect(refused("积分不足"));
        get("/lottery/query?userId=l3").andExpect(jsonPath("$.lastJoinNumber").value(2));
        post("/lottery/start").andExpect(refused("未登录"));
    }
}
