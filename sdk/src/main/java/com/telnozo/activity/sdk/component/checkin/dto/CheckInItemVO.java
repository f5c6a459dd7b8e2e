/*
 * One day of a check-in view: day label, position, checked-in flag and prize.
 */
package com.telnozo.activity.sdk.component.checkin.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

@Data
public class CheckInItemVO {
    private String day;
    private Integer index;
    private boolean isCheckIn;
    private PrizeDTO prize;
}
