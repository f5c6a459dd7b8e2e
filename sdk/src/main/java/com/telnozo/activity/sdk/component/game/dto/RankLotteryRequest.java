/*
 * Carries a sort direction, asc or desc, and the rank-band prize rows for a ranking prize draw.
 */
package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@ToString
@EqualsAndHashCode
@Data
public class RankLotteryRequest {
    /**
     * asc  desc
     */
    private String rankType;
    private List<RankPrizeForm> rankPrize;
}
