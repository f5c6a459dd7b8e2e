/*
 * Quiz start request bundling join and free limits, a credits value, a random flag, a count num
 * and the candidate questions.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import com.telnozo.activity.sdk.common.dto.LimitDTO;
import lombok.Data;

import java.util.List;

/**
 * 开始答题请求
 */
@Data
public class AnswerStart {
    private LimitDTO joinLimit;
    private LimitDTO freeLimit;
    private Long credits;
    private Boolean random;
    private Integer num;
    private List<QuestionDTO> questions;
}
