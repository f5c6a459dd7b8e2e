/*
 * Settings form for a monthly check-in, with optional per-check-in prizes, an optional table of
 * day-count prizes and a rules text.
 */
package com.telnozo.activity.sdk.component.checkin.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class FormMonth {
    @FormItem(label = "签到奖励", type = ItemType.PrizeList, required = false)
    private List<PrizeDTO> prizes;
    /**
     * This table allows zero to thirty rows, while CheckInForm's count table needs at least one.
     */
    @FormItem(label = "签到天数奖励", type = ItemType.Table, max = "30", min = "0", required = false)
    private List<PrizeFormMonth> indexPrize = new ArrayList<>();
    @FormItem(label = "规则说明", type = ItemType.RichText)
    private String desc;
}
