/*
 * Holds the settings for an answer activity: each annotated field carries the item type, label,
 * hints and bounds that describe its form entry, and Lombok's @Data generates the accessors.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import lombok.Data;

import java.util.List;

@Data
public class AnswerForm {
    @FormItem(type = ItemType.NumberLimit, label = "参与次数", placeholder = "用户参与次数限制")
    public LimitDTO joinLimit;

    /**
     * Unlike the other annotated fields, the free-use limit sets required = false.
     */
    @FormItem(required = false, type = ItemType.NumberLimit, label = "免费次数", placeholder = "用户免费参与次数")
    public LimitDTO freeLimit;

    /**
     * Bounds are given as strings, so "0" to "999999999" caps credits per participation only as
     * declared metadata.
     */
    @FormItem(type = ItemType.digit, label = "消耗积分", placeholder = "参与一次扣多少积分", min = "0", max = "999999999")
    public Long credits;

    @FormItem(type = ItemType.Upload, label = "上传题目", tooltip = "上传试题", url = "https://files.example/credits-web-manager-node/static/question_demo.xlsx")
    public String file;

    @FormItem(type = ItemType.digit, label = "题目个数", tooltip = "用户需要答多少个题", min = "0", max = "9999")
    public Integer num;

    @FormItem(type = ItemType.Switch, label = "随机出题", tooltip = "开启后用户看到不同的题目")
    public Boolean isRandom;

    @FormItem(type = ItemType.digit, label = "奖励积分", tooltip = "答对一题奖励多少积分", min = "0", max = "9999")
    public Long addCredits;

    @FormItem(type = ItemType.Switch, label = "排行榜")
    public Boolean rankShow;

    /**
     * The dependency names rankShow with value true, tying this 10 to 100 count to the leaderboard
     * switch.
     */
    @FormItem(type = ItemType.digit, label = "展示排名数", min = "10", max = "100", dependency = "{'rankShow':'true'}")
    public Integer rankShowNum;

    @FormItem(type = ItemType.RichText, label = "规则说明")
    public String desc;

    public List<QuestionDTO> questions;
}
