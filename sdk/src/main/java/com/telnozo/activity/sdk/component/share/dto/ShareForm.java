/*
 * Share settings returned by a DefaultShareController subclass from getForm; all four items are
 * marked not required.
 */
package com.telnozo.activity.sdk.component.share.dto;

import com.telnozo.activity.sdk.common.annotation.form.FormItem;
import com.telnozo.activity.sdk.common.annotation.form.ItemType;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;

import java.util.List;

import lombok.Data;

@Data
public class ShareForm {
  @FormItem(label = "分享标题",type = ItemType.text, required = false)
  private String shareTitle;

  @FormItem(label = "分享描述",type = ItemType.text, required = false)
  private String shareSubTitle;

  @FormItem(label = "分享图片", type = ItemType.Image, required = false)
  private String shareImage;

  /**
   * Read by the pooled task in DefaultShareController.index as the prize list drawn for the
   * sharer.
   */
  @FormItem(label = "助力奖励", type = ItemType.PrizeList, required = false)
  private List<PrizeDTO> sharePrizes;
}
