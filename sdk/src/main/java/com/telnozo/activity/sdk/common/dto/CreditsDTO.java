/*
 * A user's balance for one credits type, with the amount held as a string next to the type's name.
 */
package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

/**
 * 用户积分
 */
@Data
public class CreditsDTO {
    private String credits;
    private String creditsTypeName;
}
