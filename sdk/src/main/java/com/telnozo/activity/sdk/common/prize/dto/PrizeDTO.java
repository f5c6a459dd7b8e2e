/*
 * Configured prize with an id, a name, the name of a Type constant and a winning percentage;
 * getNonePrize builds the thanks-for-playing entry.
 */
package com.telnozo.activity.sdk.common.prize.dto;

import lombok.Data;

/**
 * 奖品配置
 */
@Data
public class PrizeDTO {
    private String id;
    private String name;
    /**
     * Type 的名字
     */
    private String type;
    /**
     * 中奖概率，百分比
     */
    private Double probability;

    public enum Type {
        None,
        Phone,
        Gas,
        Charge
    }

    /**
     * 谢谢参与
     */
    public static PrizeDTO getNonePrize() {
        // Id and probability stay null on this entry.
        PrizeDTO prize = new PrizeDTO();
        prize.setName("谢谢参与");
        prize.setType(Type.None.name());
        return prize;
    }
}
