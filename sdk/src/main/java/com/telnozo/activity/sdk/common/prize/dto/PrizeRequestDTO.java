/*
 * Request bean for a prize grant, with getters and setters generated by Lombok except for three
 * hand-written ones. Those supply a default credit cost and work out the prize type from the
 * single prize object rather than from the stored prizeType field.
 */
package com.telnozo.activity.sdk.common.prize.dto;

import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.utils.StringUtils;
import lombok.Data;

import java.util.List;

@Data
public class PrizeRequestDTO {
    /**
     * 奖品类型
     */
    private String prizeType;
    /**
     * 奖品发放策略
     */
    private String prizeStrategy;
    /**
     * 奖品
     */
    private PrizeDTO prize;
    /**
     * 奖品列表
     */
    private List<PrizeDTO> prizes;
    /**
     * 用户中奖限制设定
     */
    private LimitDTO userWinLimit;
    /**
     * 需要用户消耗的积分数，为空时视为 "0"
     */
    private String subCredits;
    /**
     * 下单接口订单描述
     */
    private String orderDesc;
    /**
     * 来源Id
     */
    private Long sourceId;

    public String getSubCredits() {
        // Null or empty subCredits both read as "0".
        return StringUtils.isEmpty(subCredits) ? "0" : subCredits;
    }

    public String getPrizeType() {
        if (prize == null) {
            return null;
        }
        // Phone and Gas prizes both report as Charge. Any other type must exactly match a
        // PrizeDTO.Type constant name, or valueOf throws an exception.
        return isChargePrize() ? PrizeDTO.Type.Charge.name() : PrizeDTO.Type.valueOf(prize.getType()).name();
    }

    public boolean isChargePrize() {
        // Requires prize to be non-null. getPrizeType checks this first, but a direct call with no
        // prize throws NullPointerException.
        return PrizeDTO.Type.Phone.name().equals(prize.getType()) || PrizeDTO.Type.Gas.name().equals(prize.getType());
    }
}
