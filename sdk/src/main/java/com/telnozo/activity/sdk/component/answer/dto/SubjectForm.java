/*
 * Settings form for an answer activity, with each public field described by @FormItem metadata for
 * its label, input type and bounds. It holds join and free participation limits, credits per
 * entry, the uploaded question set, how many questions to ask and whether to choose questions
 * randomly.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class SubjectForm {
    @FormItem(label = "参与次数", placeholder = "用户参与次数限制", type = ItemType.NumberLimit)
    public LimitDTO joinLimit;

    @FormItem(label = "免费次数", placeholder = "用户免费参与次数", type = ItemType.NumberLimit, required = false)
    public LimitDTO freeLimit;

    /**
     * The min and max bounds are passed to the annotation as strings, and the field is not
     * required, so credits can be null.
     */
    @FormItem(label = "消耗积分", max = "999999999", min = "0", placeholder = "参与一次扣多少积分", type = ItemType.digit, required = false)
    public Long credits;

    /**
     * Starts as an empty list, so a new form never has a null question list.
     */
    @FormItem(label = "上传试题", type = ItemType.Upload, tooltip = "上传试题文件")
    public List<QuestionDTO> questions = new ArrayList<>();

    /**
     * The annotation bounds this value from 1 to 9999.
     */
    @FormItem(label = "答题个数", tooltip = "用户需要答多少个题", placeholder = "用户需要答多少个题", type = ItemType.digit, min = "1", max = "9999")
    public Integer num;

    @FormItem(label = "随机出题", tooltip = "是否随机选择一套试题", type = ItemType.Switch)
    public Boolean isRandom;

    @FormItem(label = "规则说明", type = ItemType.RichText)
    public String desc;
}
