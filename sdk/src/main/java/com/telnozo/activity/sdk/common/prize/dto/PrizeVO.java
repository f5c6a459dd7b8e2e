/*
 * User-facing prize view that copies only id, name and type from a PrizeDTO and leaves out the
 * probability.
 */
package com.telnozo.activity.sdk.common.prize.dto;

import lombok.Data;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 展示给用户的奖品
 */
@Data
public class PrizeVO {
    private String id;
    private String name;
    private String type;

    public static PrizeVO convert(PrizeDTO prize) {
        PrizeVO vo = new PrizeVO();
        vo.setId(prize.getId());
        vo.setName(prize.getName());
        vo.setType(prize.getType());
        return vo;
    }

    public static List<PrizeVO> convert(List<PrizeDTO> prizes) {
        // A null list maps to null rather than to an empty list; a null element inside the list
        // would make convert(PrizeDTO) throw.
        return prizes == null ? null : prizes.stream().map(PrizeVO::convert).collect(Collectors.toList());
    }
}
