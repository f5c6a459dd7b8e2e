package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 游戏记录查询
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GameRecordQuery extends SdkPageQuery {
}
