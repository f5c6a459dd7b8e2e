/*
 * Result object holding a list of cards and a completion flag, with Lombok-generated accessors.
 */
package com.telnozo.activity.sdk.component.collect.dto;

import com.telnozo.activity.sdk.common.dto.QueryVO;
import lombok.Data;

import java.util.List;

@Data
public class CardResultVO extends QueryVO {

    private List<CardVO> cards;

    /**
     * Boxed Boolean, so this can be null when never set.
     */
    private Boolean done;
}
