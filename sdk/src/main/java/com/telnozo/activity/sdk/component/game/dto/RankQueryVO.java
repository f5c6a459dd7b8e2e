/*
 * Ranking settings as a response: whether ranking prizes are on, the prize rows and the sort
 * order.
 */
package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@ToString
@EqualsAndHashCode
@Data
public class RankQueryVO {
    private Boolean rank;
    private List<RankPrizeForm> prize;
    private String rankType;
}
