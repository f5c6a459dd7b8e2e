/*
 * Lombok-generated bean for a single question id, holding correctness, the score as text, an
 * answer list and an explanation.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

@Data
public class SubmitResult {
    private String questionId;
    private Boolean correct;
    private String score;
    private List<String> answer;
    private String explain;
}
