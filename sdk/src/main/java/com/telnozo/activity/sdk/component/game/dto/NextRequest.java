package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;

/**
 * 游戏下一关请求
 */
@Data
public class NextRequest {
}
