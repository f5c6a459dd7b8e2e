/*
 * Current user's credits balance, held as a string, and its unit.
 */
package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

/**
 * 当前用户
 */
@Data
public class UserDTO {
    private String credits;
    /**
     * 积分单位
     */
    private String unit;
}
