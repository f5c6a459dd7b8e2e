package com.telnozo.activity.sdk.component.adoptive.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领取结果
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GetResultVO extends PrizeResultDTO {
}
