package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;

/**
 * 游戏记录
 */
@Data
public class GameRecordVO {
}
