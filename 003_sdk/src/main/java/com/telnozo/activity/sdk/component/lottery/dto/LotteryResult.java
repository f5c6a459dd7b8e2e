package com.telnozo.activity.sdk.component.lottery.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import lombok.Data;

@Data
public class LotteryResult extends PrizeResultDTO {

    private Long lastJoinNumber;
    private Long lastFreeNumber;
    /**
     * Held as a String, unlike the Long counters above.
     */
    private String userCredits;
}
