/*
 * Result of a game's configuration query; DefaultGameController.query fills every field from the
 * project, the user's balance, the GameForm, the remaining join and free counts and the prize
 * list.
 */
package com.telnozo.activity.sdk.common.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 活动配置查询结果
 */
@Data
public class QueryVO {
    private String userCredits;
    private String creditsUnit;
    private Long credits;
    private Date startTime;
    private Date endTime;
    private String desc;
    private Long lastJoinNumber;
    private Long lastFreeNumber;
    private List<PrizeVO> prizes;
}
