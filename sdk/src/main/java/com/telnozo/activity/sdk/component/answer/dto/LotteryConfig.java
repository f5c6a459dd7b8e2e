/*
 * Lottery settings whose fields carry @FormItem metadata for rendering an input form: a list of
 * prizes, plus an optional numeric limit on how many prizes one user can win.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

import java.util.List;

/**
 * 抽奖配置
 */
@Data
public class LotteryConfig {
    @FormItem(label = "奖品配置", type = ItemType.PrizeList)
    private List<PrizeDTO> prizes;
    /**
     * Marked required = false, so this limit may be left empty.
     */
    @FormItem(label = "中奖限制", type = ItemType.NumberLimit, placeholder = "用户最多可中几个奖", tooltip = "用户最多可中几个奖", required = false)
    private LimitDTO winLimit;
}
