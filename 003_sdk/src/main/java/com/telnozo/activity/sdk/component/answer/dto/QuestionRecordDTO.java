package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * Equality and hash codes ignore the inherited QuestionDTO fields, so records compare by their own
 * fields only.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QuestionRecordDTO extends QuestionDTO {
    private Integer order;
    private List<String> myAnswer;
    private String myScore = "0";
    private Boolean correct = false;
    private Date submitTime;
}
