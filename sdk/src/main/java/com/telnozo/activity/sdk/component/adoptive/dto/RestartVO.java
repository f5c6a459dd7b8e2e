package com.telnozo.activity.sdk.component.adoptive.dto;

import lombok.Data;

/**
 * 重新认养结果
 */
@Data
public class RestartVO {
}
