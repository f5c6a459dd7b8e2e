/*
 * Pairs a record id with the score submitted for it.
 */
package com.telnozo.activity.sdk.component.game.dto;

import lombok.Data;

/**
 * 提交游戏结果参数
 */
@Data
public class SubmitParams {
    private Long id;
    private Long score;
}
