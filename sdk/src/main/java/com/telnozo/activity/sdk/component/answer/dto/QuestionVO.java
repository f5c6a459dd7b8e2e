/*
 * User-facing question with id, title, options and score, but with no answer or explanation
 * fields.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

/**
 * 展示给用户的题目，不含答案
 */
@Data
public class QuestionVO {
    private String id;
    private String title;
    private List<String> options;
    private Long score;
}
