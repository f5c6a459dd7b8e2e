/*
 * Configuration form for one lottery activity. Each field carries a FormItem annotation that
 * describes how it is edited: label, input type, bounds, tooltip and whether it is required. The
 * filled-in object is what a controller's getConfig returns and hands to LotteryApi. Bounds are
 * written as strings; for example, joinLimit accepts 1 to 999999999.
 */
package com.telnozo.activity.sdk.component.lottery.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;

import lombok.Data;

import java.util.List;

/**
 * joinLimit is the only field marked required = true. credits has a minimum of 0, and its tooltip
 * says that leaving it empty deducts no credits. Lombok Data generates accessors, equals and
 * hashCode over all six fields.
 */
@Data
public class LotteryForm {

    /**
     * 抽奖次数限制
     */
    @FormItem(label = "抽奖次数", type = ItemType.NumberLimit, required = true, max = "999999999", min = "1", tooltip = "请填写抽奖次数", placeholder = "请填写用户可抽奖多少次")
    private LimitDTO joinLimit;

    /**
     * 抽奖消耗积分数
     */
    @FormItem(label = "消耗积分", type = ItemType.digit, max = "999999999", min = "0", tooltip = "用户抽奖时需要扣多少积分，不填不扣积分",
        placeholder = "用户抽奖时需要扣多少积分，不填不扣积分", required = false)
    private Long credits;

    /**
     * 不扣积分可抽奖次数
     */
    @FormItem(label = "免费次数", type = ItemType.NumberLimit, tooltip = "用户可免费抽奖多少次，不扣积分",
        placeholder = "用户可免费抽奖多少次，不扣积分", required = false)
    private LimitDTO freeLimit;

    /**
     * 奖品列表
     */
    @FormItem(label = "奖品配置", type = ItemType.PrizeList)
    private List<PrizeDTO> prizes;

    /**
     * 活动规则
     */
    @FormItem(label = "活动规则", type = ItemType.RichText, required = false)
    private String desc;

    /**
     * 中奖限制
     */
    @FormItem(label = "中奖限制", type = ItemType.NumberLimit, tooltip = "用户可中奖多少次", placeholder = "用户可中奖多少次", required = false)
    private LimitDTO winLimit;

}
