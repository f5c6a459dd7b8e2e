/*
 * Drives one user's exam end to end. The test checks the user's allowance, starts an exam and
 * answers each question. It then reads the graded result, spends the result's ticket on the ticket
 * lottery and checks the daily report, both as JSON and as an exported spreadsheet whose rows are
 * parsed back with EasyExcel.
 */
package com.telnozo.activity.example;

import com.alibaba.excel.EasyExcel;
import com.jayway.jsonpath.JsonPath;
import com.telnozo.activity.sdk.component.answer.dto.AnswerReportVO;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class AnswerTest extends JobTest {

    /**
     * These are the correct answers, keyed by question id, each as a JSON array. The exam's
     * questions come from these ids, so RIGHT.get(id) builds a correct submission for whichever
     * two questions are drawn.
     */
    static final Map<String, String> RIGHT = Map.of("q1", "[\"2\"]", "q2", "[\"4\",\"2\"]", "q3", "[\"7\"]");

    @Test
    void anExamIsGradedSummedAndItsTicketDrawsOnce() throws Exception {
        get("/answer/query?userId=e1").andExpect(jsonPath("$.credits").value(10))
                .andExpect(jsonPath("$.lastFreeNumber").value(1)).andExpect(jsonPath("$.lastJoinNumber").value(5));
        // Starting an exam spends the single free turn, so lastFreeNumber goes from 1 to 0. The
        // questions come back without their answer field.
        String exam = post("/answer/start?userId=e1").andExpect(jsonPath("$.questions.length()").value(2))
                .andExpect(jsonPath("$.questions[0].answer").doesNotExist())
                .andExpect(jsonPath("$.lastFreeNumber").value(0)).andReturn().getResponse().getContentAsString();
        Object examId = JsonPath.read(exam, "$.examId");
        List<String> ids = JsonPath.read(exam, "$.questions[*].id");
        post("/answer/submit?userId=e1", answer(examId, ids.get(0), RIGHT.get(ids.get(0))))
                .andExpect(jsonPath("$.correct").value(true)).andExpect(jsonPath("$.explain").exists());
        // Resubmitting an answered question is refused, even with a different answer.
        post("/answer/submit?userId=e1", answer(examId, ids.get(0), "[\"1\"]")).andExpect(refused("这道题已经答过了"));
        get("/answer/result?userId=e1&examId=" + examId).andExpect(jsonPath("$.ticket").doesNotExist());
        post("/answer/submit?userId=e1", answer(examId, ids.get(1), "[\"3\"]"))
                .andExpect(jsonPath("$.correct").value(false)).andExpect(jsonPath("$.score").value("0"));
        // One right and one wrong out of 2 gives a passRate of "50", the percentage as a string.
        String result = get("/answer/result?userId=e1&examId=" + examId).andExpect(jsonPath("$.correctNum").value(1))
                .andExpect(jsonPath("$.errNum").value(1)).andExpect(jsonPath("$.totalNum").value(2))
                .andExpect(jsonPath("$.passRate").value("50")).andExpect(jsonPath("$.records.length()").value(2))
                .andReturn().getResponse().getContentAsString();
        Object ticket = JsonPath.read(result, "$.ticket");
        // A ticket only works for the user it was issued to. It draws exactly once, and an empty
        // ticket gets its own refusal message.
        post("/ticket/start?userId=e2&ticket=" + ticket).andExpect(refused("抽奖凭证无效"));
        post("/ticket/start?userId=e1&ticket=" + ticket).andExpect(jsonPath("$.prize.name").value("答题奖"));
        post("/ticket/start?userId=e1&ticket=" + ticket).andExpect(refused("抽奖凭证无效"));
        post("/ticket/start?userId=e1&ticket=").andExpect(refused("抽奖凭证为空"));

        // The report holds a single row for today, with one join by one person.
        post("/answer/report?userId=e1", "{}").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].joinNumber").value(1)).andExpect(jsonPath("$.list[0].joinPerson").value(1))
                .andExpect(jsonPath("$.list[0].passRate").value("50"));
        byte[] xlsx = post("/answer/reportExport?userId=e1", "{}").andExpect(status().isOk())
                .andExpect(header().string("Content-Disposition", "attachment; filename=answer-report.xlsx"))
                .andReturn().getResponse().getContentAsByteArray();
        List<AnswerReportVO> rows = EasyExcel.read(new ByteArrayInputStream(xlsx)).head(AnswerReportVO.class).sheet().doReadSync();
        assertEquals(1, rows.size());
        // dateScope holds today's date in ISO form, which is what LocalDate.toString yields.
        assertEquals(LocalDate.now().toString(), rows.get(0).getDateScope());
        assertEquals(1L, rows.get(0).getJoinNumber());
        assertEquals("50", rows.get(0).getPassRate());
    }

    /**
     * examId is spliced in unquoted, exactly as the exam response gave it. answers must already be
     * a JSON array literal such as ["2"].
     */
    private static String answer(Object examId, String questionId, String answers) {
        return "{\"examId\":" + examId + ",\"questionId\":\"" + questionId + "\",\"answers\":" + answers + "}";
    }
}
