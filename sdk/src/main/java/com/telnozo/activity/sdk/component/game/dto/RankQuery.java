/*
 * Carries a leaderboard position window plus a sort direction that reuses the paging query's sort
 * type.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import lombok.Data;

/**
 * 排名查询，位置区间 [start, end)
 */
@Data
public class RankQuery {
    private Long start;
    private Long end;
    private SdkPageQuery.SortType sort;
}
