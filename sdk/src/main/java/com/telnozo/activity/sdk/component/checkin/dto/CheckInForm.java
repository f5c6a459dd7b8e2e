/*
 * Holds the settings for a check-in activity. Fields tagged with FormItem carry a label and an
 * input type for building an editing form. The nested enums list the check-in modes and the kinds
 * of day range.
 */
package com.telnozo.activity.sdk.component.checkin.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.prize.dto.IndexPrizeListDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class CheckInForm {
    private String days;
    /**
     * Stored as text and defaults to the name of Type.Uninterrupted, so its value should match a
     * Type constant name.
     */
    private String checkInType = "Uninterrupted";
    @FormItem(label = "能否补签", type = ItemType.Switch)
    private Boolean reissue = false;
    @FormItem(label = "签到奖励", type = ItemType.PrizeList)
    private List<PrizeDTO> prizes;
    @FormItem(label = "签到次数奖励", type = ItemType.Table, min = "1", max = "30")
    private List<IndexPrizeListDTO> indexPrizes = new ArrayList<>();
    @FormItem(label = "规则说明", type = ItemType.RichText)
    private String desc;

    public enum Type {
        Uninterrupted,//连续签到
        Accumulative,//累积签到
        UninterruptedLoop,//连续循环签到
        AccumulativeLoop//累积循环签到
    }

    public enum DayType {
        week,
        month,
        dateRange
    }
}
