/*
 * One participant's answer-ranking row; Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

@Data
public class ActivityRankDTO {
    private String partnerId;
    /**
     * 答题时间
     */
    private Long answerTime;

    /**
     * 答对题数
     */
    private Integer correctNum;
    /**
     * 排行
     */
    private Integer rank;
}
