/*
 * Pairs a list of ranking rows with one separate row held in myRank.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import lombok.Data;

import java.util.List;

@Data
public class ActivityRankResult {

    private List<ActivityRankDTO> list;

    private ActivityRankDTO myRank;

}
