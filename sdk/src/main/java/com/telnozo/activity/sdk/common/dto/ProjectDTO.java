/*
 * Carries an activity's start and end dates, which the game controller copies into QueryVO, plus a
 * credits type string.
 */
package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

import java.util.Date;

/**
 * 活动信息
 */
@Data
public class ProjectDTO {
    private Date start;
    private Date end;
    private String creditsType;
}
