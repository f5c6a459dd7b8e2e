/*
 * Declares the check-in operations a request API must supply: reading a user's check-in record,
 * reading it within a time window, and performing a check-in that yields prize results.
 */
package com.telnozo.activity.sdk.component.checkin;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInForm;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInRecordVO;

import java.util.Date;
import java.util.List;

public interface CheckInApi extends ReqApi {
    CheckInRecordVO query(SdkContext ctx, CheckInForm form);
    
    CheckInRecordVO queryByTime(SdkContext ctx, CheckInForm form, Date startTime, Date endTime);
    
    /**
     * The check-in date is passed in explicitly rather than taken from the clock.
     */
    List<PrizeResultDTO> doCheckIn(SdkContext ctx, CheckInForm form, Date date);
}
