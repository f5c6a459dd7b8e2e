/*
 * Holds one leaderboard entry: an id, the user, their score and their rank.
 */
package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;

/**
 * 排行榜条目
 */
@Data
public class RankDTO {
    private Long id;
    private String userId;
    private Long score;
    private Long rank;
}
