/*
 * Full question including its correct answers and explanation; QuestionVO is the form without
 * those two fields.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

/**
 * 题目
 */
@Data
public class QuestionDTO {
    private String id;
    private String title;
    private List<String> options;
    /**
     * 正确答案
     */
    private List<String> answer;
    private Long score;
    /**
     * 答案解析
     */
    private String explain;
}
