/*
 * Request body for one answer submission, where javax.validation rejects a null exam id, a null
 * question id, or an empty answer list.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class SubmitAnswer {
    /**
     * This field has no constraint, so it may be null.
     */
    private List<QuestionDTO> questions;

    @NotNull(message = "examId 不能为空")
    private Long examId;

    @NotNull(message = "questionId 不能为空")
    private String questionId;

    @NotEmpty(message = "答案不能为空")
    private List<String> answers;
}
