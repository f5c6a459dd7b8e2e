/*
 * Draw result that adds lastJoinNumber, lastFreeNumber and userCredits to PrizeResultDTO. Because
 * callSuper is true, equality also compares the superclass fields.
 */
package com.telnozo.activity.sdk.component.lottery.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class LotteryResult extends PrizeResultDTO {
    private Long lastJoinNumber;
    private Long lastFreeNumber;
    private String userCredits;
}
