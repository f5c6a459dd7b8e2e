/*
 * Form row that pairs an occurrence count, at least 1 by its FormItem, with the prize list for
 * that occurrence; the prize list is marked hiddenInColumn.
 */
package com.telnozo.activity.sdk.common.prize.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import lombok.Data;

import java.util.List;

/**
 * 第 index 次的奖品
 */
@Data
public class IndexPrizeListDTO {
    @FormItem(label = "次数", type = ItemType.digit, min = "1")
    private Integer index;
    @FormItem(label = "奖品配置", type = ItemType.PrizeList, hiddenInColumn = true)
    private List<PrizeDTO> prizes;
}
