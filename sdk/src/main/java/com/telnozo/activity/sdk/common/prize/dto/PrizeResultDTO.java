/*
 * Outcome of a draw: an order number, a status such as Success or Success_Thanks, and the prize
 * shown to the user.
 */
package com.telnozo.activity.sdk.common.prize.dto;

import lombok.Data;

/**
 * 抽奖结果
 */
@Data
public class PrizeResultDTO {
    /**
     * 中奖
     */
    public static final String Success = "Success";
    /**
     * 谢谢参与
     */
    public static final String Success_Thanks = "Success_Thanks";

    private String orderNo;
    private String status;
    private PrizeVO prize;
}
