/*
 * Configured collectible card; its FormItem marks id and name as text inputs and limits
 * probability to 0 through 100 as a digit.
 */
package com.telnozo.activity.sdk.component.collect.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import lombok.Data;

/**
 * 卡片配置
 */
@Data
public class CardDTO {
    @FormItem(label = "卡片ID", type = ItemType.text)
    private String id;
    @FormItem(label = "卡片名称", type = ItemType.text)
    private String name;
    @FormItem(label = "概率", type = ItemType.digit, min = "0", max = "100")
    private Double probability;
}
