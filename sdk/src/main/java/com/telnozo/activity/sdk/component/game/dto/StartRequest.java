/*
 * Carries a credit amount and two count limits, free and join, that apply when a game starts.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.dto.LimitDTO;
import lombok.Data;

/**
 * 开始游戏请求
 */
@Data
public class StartRequest {
    private Long credits;
    private LimitDTO freeLimit;
    private LimitDTO joinLimit;
}
