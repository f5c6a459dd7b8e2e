/*
 * Configuration form for a card-collecting activity. Each field's FormItem annotation gives its
 * editor label, input type, bounds and hint text.
 */
package com.telnozo.activity.sdk.component.collect.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class CollectForm {

    /**
     * The hint says leaving this empty means users may join an unlimited number of times.
     */
    @FormItem(label = "参与次数", type = ItemType.NumberLimit, tooltip = "用户可参与多少次，不填为无限制", placeholder = "用户可参与多少次，不填为无限制")
    private LimitDTO joinLimit;

    /**
     * Optional credits charged per join, bounded to 0 through 999999999.
     */
    @FormItem(label = "消耗积分", type = ItemType.digit, max = "999999999", min = "0", placeholder = "用户参与时扣多少积分", required = false)
    private Long credits;

    /**
     * Joins counted here deduct no credits.
     */
    @FormItem(label = "免费次数", type = ItemType.NumberLimit, tooltip = "用户可免费参与多少次，不扣积分", placeholder = "用户可免费参与多少次，不扣积分", required = false)
    private LimitDTO freeLimit;

    /**
     * The table takes two to five card rows and starts as an empty list rather than null.
     */
    @FormItem(label = "卡片配置", type = ItemType.Table, min = "2", max = "5")
    private List<CardDTO> cards = new ArrayList<>();

    @FormItem(label = "集卡奖励", type = ItemType.PrizeList)
    private List<PrizeDTO> collectPrizes;

    @FormItem(label = "规则说明", type = ItemType.RichText)
    public String desc;

}
