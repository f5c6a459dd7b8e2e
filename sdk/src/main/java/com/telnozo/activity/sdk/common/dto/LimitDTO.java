package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

/**
 * 次数限制
 */
@Data
public class LimitDTO {
    /**
     * 计数器标识
     */
    private String id;
    /**
     * day 每天，forever 永久
     */
    private String type;
    private Long num;
}
