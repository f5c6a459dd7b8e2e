/*
 * 活动平台的替身（stand-in）：签到组件，按用户记下签到的日期。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.prize.dto.IndexPrizeListDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.checkin.CheckInApi;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInForm;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInItemVO;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInRecordVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class CheckInApiStub implements CheckInApi {

    @Autowired
    private Platform platform;

    @Autowired
    private PrizeApiStub prizeApi;

    private final Map<String, TreeSet<LocalDate>> checkIns = new ConcurrentHashMap<>();

    @Override
    public CheckInRecordVO query(SdkContext ctx, CheckInForm form) {
        LocalDate today = LocalDate.now();
        switch (CheckInForm.DayType.valueOf(form.getDays())) {
            case week:
                return list(ctx, form, today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY));
            case month:
                return list(ctx, form, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));
            default:
                return list(ctx, form, platform.start(), platform.end());
        }
    }

    @Override
    public CheckInRecordVO queryByTime(SdkContext ctx, CheckInForm form, Date startTime, Date endTime) {
        return list(ctx, form, Platform.day(startTime), Platform.day(endTime));
    }

    /**
     * 签到：未来的日期拒绝，以前的日期只在可补签时接受，同一天只能签一次；
     * 然后从签到奖励抽一次，再从次数等于签到次数的每一行各抽一次
     */
    @Override
    public synchronized List<PrizeResultDTO> doCheckIn(SdkContext ctx, CheckInForm form, Date date) {
        LocalDate today = LocalDate.now();
        LocalDate day = date == null ? today : Platform.day(date);
        AssertUtils.isTrue(day.isAfter(today), "不能签到以后的日期");
        AssertUtils.isTrue(day.isBefore(today) && !form.getReissue(), "不能补签");
        TreeSet<LocalDate> days = days(ctx);
        AssertUtils.isFalse(days.add(day), "这一天已经签到过了");
        List<PrizeResultDTO> results = new ArrayList<>();
        results.add(prizeApi.draw(ctx, form.getPrizes(), null));
        int count = count(form, days);
        for (IndexPrizeListDTO row : form.getIndexPrizes()) {
            if (Integer.valueOf(count).equals(row.getIndex())) {
                results.add(prizeApi.draw(ctx, row.getPrizes(), null));
            }
        }
        return results;
    }

    private synchronized CheckInRecordVO list(SdkContext ctx, CheckInForm form, LocalDate start, LocalDate end) {
        TreeSet<LocalDate> days = days(ctx);
        List<CheckInItemVO> list = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            CheckInItemVO item = new CheckInItemVO();
            item.setDay(day.toString());
            item.setIndex(list.size() + 1);
            item.setCheckIn(days.contains(day));
            form.getIndexPrizes().stream()
                    .filter(row -> item.getIndex().equals(row.getIndex()) && row.getPrizes() != null && !row.getPrizes().isEmpty())
                    .findFirst().ifPresent(row -> item.setPrize(row.getPrizes().get(0)));
            list.add(item);
        }
        CheckInRecordVO vo = new CheckInRecordVO();
        vo.setList(list);
        vo.setCount(count(form, days));
        return vo;
    }

    private TreeSet<LocalDate> days(SdkContext ctx) {
        return checkIns.computeIfAbsent(platform.user(ctx), user -> new TreeSet<>());
    }

    /**
     * 连续签到数到最近一次签到为止连续的天数，累积签到数所有天数；循环类型过了最大次数重新开始
     */
    private int count(CheckInForm form, TreeSet<LocalDate> days) {
        CheckInForm.Type type = CheckInForm.Type.valueOf(form.getCheckInType());
        int count = 0;
        if (type.name().startsWith("Uninterrupted")) {
            for (LocalDate day = days.isEmpty() ? null : days.last(); day != null && days.contains(day); day = day.minusDays(1)) {
                count++;
            }
        } else {
            count = days.size();
        }
        int max = form.getIndexPrizes().stream().mapToInt(IndexPrizeListDTO::getIndex).max().orElse(0);
        return type.name().endsWith("Loop") && max > 0 && count > 0 ? (count - 1) % max + 1 : count;
    }
}
