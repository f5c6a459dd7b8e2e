package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 题目记录
 */

@EqualsAndHashCode(callSuper = true)
@Data
public class QuestionRecordDTO extends QuestionDTO {
    //题目顺序
    private Integer order;
    //我的答案
    private List<String> myAnswer;
    //我的得分
    private String myScore = "0";
    //是否答对
    private Boolean correct = false;
    // 答题时间
    private Date submitTime;
}
