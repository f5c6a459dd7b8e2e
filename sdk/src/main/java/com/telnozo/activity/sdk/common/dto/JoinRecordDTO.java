package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

/**
 * 参与记录
 */
@Data
public class JoinRecordDTO {
}
