/*
 * Card-collection result: the card obtained, the remaining join and free counts, and the user's
 * credits.
 */
package com.telnozo.activity.sdk.component.collect.dto;

import lombok.Data;

/**
 * 集卡结果
 */
@Data
public class CollectVO {
    private CardVO card;
    private Long lastJoinNumber;
    private Long lastFreeNumber;
    private String userCredits;
}
