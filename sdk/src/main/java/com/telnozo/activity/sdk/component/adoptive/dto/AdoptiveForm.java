/*
 * Admin form for the adoption activity; its FormItem bounds allow a per-feed credit cost from 0 to
 * 999999999 and a growth target from 1 to 9999 feeds, alongside a prize list and rich-text rules.
 */
package com.telnozo.activity.sdk.component.adoptive.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

import java.util.List;

/**
 * 认养表单
 */
@Data
public class AdoptiveForm {
    @FormItem(label = "喂养积分", type = ItemType.digit, min = "0", max = "999999999", tooltip = "每次喂养扣多少积分")
    private Long credits;

    @FormItem(label = "成长次数", type = ItemType.digit, min = "1", max = "9999", tooltip = "喂养多少次长大")
    private Long growth;

    @FormItem(label = "奖品配置", type = ItemType.PrizeList)
    private List<PrizeDTO> prizes;

    @FormItem(label = "规则说明", type = ItemType.RichText)
    private String desc;
}
