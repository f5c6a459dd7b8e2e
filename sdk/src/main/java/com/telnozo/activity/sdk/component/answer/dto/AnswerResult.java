/*
 * Holds one answering outcome: exam and ticket IDs, score, correct, wrong and total counts, pass
 * rate, and per-question records.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

@Data
public class AnswerResult {
    private Long examId;
    private Long ticket;
    private String times;
    private String score;
    private Long totalScore;
    private Long correctNum;
    private Long errNum;
    private Long totalNum;
    private String passRate;
    private List<QuestionRecordDTO> records;
}
