/*
 * Check-in history: the record list plus a separate count of check-ins.
 */
package com.telnozo.activity.sdk.component.checkin.dto;

import lombok.Data;

import java.util.List;

/**
 * 签到记录
 */
@Data
public class CheckInRecordVO {
    private List<CheckInItemVO> list;
    /**
     * 签到次数
     */
    private Integer count;
}
