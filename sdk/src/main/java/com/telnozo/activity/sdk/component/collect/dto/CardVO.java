/*
 * A card the user holds, together with how many of it.
 */
package com.telnozo.activity.sdk.component.collect.dto;

import lombok.Data;

/**
 * 用户的卡片
 */
@Data
public class CardVO {
    private String id;
    private String name;
    private Long num;
}
