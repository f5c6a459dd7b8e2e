/*
 * Game settings form in which every field carries a FormItem annotation giving its label, input
 * type, range and help text. Per the tooltips, a play limit (blank means unlimited) and a per-play
 * credit cost (blank means none) govern play, with a separate count of plays that skip the cost. A
 * minimum score gates the prize draw. One to six prizes and a rule text complete the form.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

// 游戏配置表单
@Data
@ToString
@EqualsAndHashCode
public class GameForm {
    /**
     * 参与限制
     */
    @FormItem(
            label = "参与次数",
            type = ItemType.NumberLimit,
            tooltip = "用户可以玩多少次，不填为无限制",
            placeholder = "用户可以玩多少次，不填为无限制"
    )
    private LimitDTO joinLimit;

    /**
     * 消耗积分
     */
    @FormItem(
            label = "消耗积分",
            type = ItemType.digit,
            max = "999999999",
            min = "0",
            tooltip = "玩一次游戏扣多少积分，不填不扣积分",
            placeholder = "玩一次游戏扣多少积分，不填不扣积分",
            required = false
    )
    private Long credits;

    /**
     * Optional; per its tooltip, the number of plays that deduct no credits.
     */
    @FormItem(
            label = "免费次数",
            type = ItemType.NumberLimit,
            tooltip = "不扣积分，可以玩多少次",
            placeholder = "不扣积分，可以玩多少次",
            required = false
    )
    private LimitDTO freeLimit;

    /**
     * 最低分数
     */
    @FormItem(
            label = "最低中奖分数",
            type = ItemType.digit,
            max = "999999999",
            min = "0",
            tooltip = "分数大于填写的值才会抽奖",
            placeholder = "分数大于填写的值才会抽奖",
            required = false
    )
    private Integer minScore;
    /**
     * 奖项设置
     */
    @FormItem(
            label = "奖品配置",
            type = ItemType.PrizeList,
            min = "1",
            max = "6"
    )
    private List<PrizeDTO> pries;

    /**
     * Rule description, entered as rich text.
     */
    @FormItem(
            label = "规则说明",
            type = ItemType.RichText
    )
    private String desc;
}
