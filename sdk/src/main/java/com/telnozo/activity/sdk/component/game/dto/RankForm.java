/*
 * Ranking-prize settings form: a switch turns ranking prizes on, and every other field declares a
 * dependency on that switch being true. The other fields set the sort direction, how many top
 * places the board shows, the rank-band prize rows and how prizes are opened.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@ToString
@EqualsAndHashCode
@Data
public class RankForm {
    /**
     * 是否开启排行榜发奖
     */
    @FormItem(
            label = "排行榜发奖",
            tooltip = "是否开启排行榜发奖",
            type = ItemType.Switch
    )
    private Boolean rank;

    /**
     * 排行规则  asc desc
     */
    @FormItem(
            label = "排行规则",
            tooltip = "从大到小还是从小到大排序",
            type = ItemType.select,
            options = "{'asc':'从小到大排序','desc':'从大到小排序'}",
            dependency = "{'rank':'true'}"
    )
    private String rankType;

    /**
     * Accepts 0 to 200 places.
     */
    @FormItem(label = "上榜个数", tooltip = "排行榜展示前多少名", type = ItemType.digit,
            min = "0",
            max = "200",
            placeholder = "展示前多少名",
            dependency = "{'rank':'true'}")
    private Long rankNum;

    /**
     * Holds 1 to 10 rows, each a RankPrizeForm.
     */
    @FormItem(label = "排行榜奖品",
            type = ItemType.Table,
            min = "1",
            max = "10",
            dependency = "{'rank':'true'}")
    private List<RankPrizeForm> prize;

    /**
     * Per its tooltip, automatic opening happens at the game's end time.
     */
    @FormItem(label = "开奖方式", tooltip = "自动开奖时间为游戏结束时间", type = ItemType.select,
            options = "{'manual':'人工开奖','auto':'自动开奖'}",
            dependency = "{'rank':'true'}")
    private String openType;
}
