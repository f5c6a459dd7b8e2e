/*
 * Handles daily check-in by passing the ctx and the subclass's CheckInForm from getConfig to
 * CheckInApi on every call. Records can be read for all time or for a start–end range, and a
 * check-in may carry an optional time.
 */
package com.telnozo.activity.sdk.ctrl;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.checkin.CheckInApi;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInForm;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInRecordVO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class DefaultCheckInController {

    private static final Logger log = LoggerFactory.getLogger(DefaultCheckInController.class);

    /**
     * Package-private, unlike the other controllers' private injected fields, so same-package code
     * can reach it.
     */
    @Autowired
    CheckInApi checkInApi;

    protected abstract CheckInForm getConfig();

    /**
     * 查询签到记录
     *
     * @param ctx
     * @return
     */
    @GetMapping
    public CheckInRecordVO query(SdkContext ctx) {
        return checkInApi.query(ctx, getConfig());
    }

    /**
     * 按时间范围查询签到记录
     *
     * @param ctx
     * @param start
     * @param end
     * @return
     */
    @GetMapping
    public CheckInRecordVO queryByTime(SdkContext ctx, @RequestParam("start") Date start, @RequestParam("end") Date end) {
        // Both range bounds go through AssertUtils with their own messages before CheckInApi is
        // called.
        AssertUtils.isNull(start, "start is null");
        AssertUtils.isNull(end, "end is null");
        return checkInApi.queryByTime(ctx, getConfig(), start, end);
    }

    /**
     * 签到主逻辑，time 可选
     *
     * @param ctx
     * @return
     */
    @PostMapping
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    public List<PrizeResultDTO> checkin(SdkContext ctx, @RequestParam(name = "time", required = false) Date time) {
        // time is optional, so a null Date is passed unchanged to doCheckIn when the parameter is
        // absent.
        return checkInApi.doCheckIn(ctx, getConfig(), time);
    }
}
