package com.telnozo.activity.sdk.component.answer.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import lombok.Data;

import java.util.List;

@Data
public class AnswerForm {
    @FormItem(label = "参与次数", placeholder = "用户参与次数限制", type = ItemType.NumberLimit)
    public LimitDTO joinLimit;
    /**
     * Marked required = false, so this limit may be left empty.
     */
    @FormItem(label = "免费次数", placeholder = "用户免费参与次数", type = ItemType.NumberLimit, required = false)
    public LimitDTO freeLimit;
    /**
     * Accepts 0 to 999999999 per attempt; the bounds are given as strings.
     */
    @FormItem(label = "消耗积分", placeholder = "参与一次扣多少积分", type = ItemType.digit, min = "0", max = "999999999")
    public Long credits;
    @FormItem(label = "上传题目", type = ItemType.Upload, url = "https://cdn.example/credits-web-manager-node/static/question_demo.xlsx", tooltip = "上传试题")
    public String file;

    /**
     * Accepts 0 to 9999 questions per attempt.
     */
    @FormItem(label = "题目个数", tooltip = "用户需要答多少个题", type = ItemType.digit, min = "0", max = "9999")
    public Integer num;
    @FormItem(label = "随机出题", tooltip = "开启后用户看到不同的题目", type = ItemType.Switch)
    public Boolean isRandom;
    @FormItem(label = "奖励积分", tooltip = "答对一题奖励多少积分", type = ItemType.digit, min = "0", max = "9999")
    public Long addCredits;

    @FormItem(label = "规则说明", type = ItemType.RichText)
    public String desc;
    public List<QuestionDTO> questions;
}
