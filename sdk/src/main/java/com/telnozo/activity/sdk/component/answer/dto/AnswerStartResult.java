/*
 * Lombok-generated bean holding an exam id, its question list, join and free counts, and the
 * user's credits as text.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

@Data
public class AnswerStartResult {
    private Long examId;
    private List<QuestionVO> questions;
    private Long lastJoinNumber;
    private Long lastFreeNumber;
    private String userCredits;
}
