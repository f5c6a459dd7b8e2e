/*
 * One ranking prize row: a band from a start rank to an end rank, each 0 to 999999999, paired with
 * one to six prizes. RankForm, RankLotteryRequest and RankQueryVO all hold lists of these rows.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@ToString
@EqualsAndHashCode
@Data
public class RankPrizeForm {
    @FormItem(
            label = "开始排名",
            type = ItemType.digit,
            max = "999999999",
            min = "0",
            placeholder = "从这个排名开始"
    )
    private Long start;

    @FormItem(
            label = "结束排名",
            type = ItemType.digit,
            max = "999999999",
            min = "0",
            placeholder = "从这个排名结束"
    )
    private Long end;

    /**
     * Flagged hiddenInColumn, unlike the two rank bounds.
     */
    @FormItem(
            label = "奖品配置",
            type = ItemType.PrizeList,
            min = "1",
            max = "6",
            hiddenInColumn = true
    )
    private List<PrizeDTO> prizes;
}
