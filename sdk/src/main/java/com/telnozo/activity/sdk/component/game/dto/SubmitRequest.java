/*
 * Carries a game record id and a free-form JSON result payload.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/**
 * 提交游戏记录请求
 */
@Data
public class SubmitRequest {
    private Long id;
    private JSONObject json;
}
