/*
 * Feed outcome: the new feed count, a grown flag and the user's credits.
 */
package com.telnozo.activity.sdk.component.adoptive.dto;

import lombok.Data;

/**
 * 喂养结果
 */
@Data
public class FeedResultVO {
    private Long feedNum;
    private Boolean grown;
    private String userCredits;
}
