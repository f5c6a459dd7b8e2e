/*
 * 活动平台的替身（stand-in）：认养组件，每个用户一只宠物，第一次查询时认养。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.adoptive.AdoptiveApi;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveForm;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveQueryVO;
import com.telnozo.activity.sdk.component.adoptive.dto.FeedResultVO;
import com.telnozo.activity.sdk.component.adoptive.dto.GetResultVO;
import com.telnozo.activity.sdk.component.adoptive.dto.RestartVO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Component
public class AdoptiveApiStub implements AdoptiveApi {

    @Autowired
    private Platform platform;

    @Autowired
    private PrizeApiStub prizeApi;

    private final AtomicLong ids = new AtomicLong();

    private final Map<String, AdoptiveQueryVO> adoptions = new ConcurrentHashMap<>();

    @Override
    public AdoptiveQueryVO query(SdkContext ctx, AdoptiveForm form) {
        String user = platform.user(ctx);
        AdoptiveQueryVO adoption = adoptions.computeIfAbsent(user, u -> {
            AdoptiveQueryVO vo = new AdoptiveQueryVO();
            vo.setId(ids.incrementAndGet());
            vo.setFeedNum(0L);
            vo.setGrowth(form.getGrowth());
            vo.setReceived(false);
            return vo;
        });
        adoption.setUserCredits(platform.balance(user));
        return adoption;
    }

    @Override
    public synchronized GetResultVO get(SdkContext ctx, AdoptiveForm form, Long id) {
        AdoptiveQueryVO adoption = adoption(ctx, id);
        AssertUtils.isFalse(adoption.getFeedNum() >= adoption.getGrowth(), "还没有长大");
        AssertUtils.isTrue(adoption.getReceived(), "已经领取过了");
        adoption.setReceived(true);
        GetResultVO vo = new GetResultVO();
        BeanUtils.copyProperties(prizeApi.draw(ctx, form.getPrizes(), null), vo);
        return vo;
    }

    @Override
    public synchronized FeedResultVO feed(SdkContext ctx, AdoptiveForm form, Long id, String desc) {
        AdoptiveQueryVO adoption = adoption(ctx, id);
        AssertUtils.isFalse(adoption.getFeedNum() < adoption.getGrowth(), "已经长大了");
        String user = platform.user(ctx);
        platform.pay(user, form.getCredits());
        adoption.setFeedNum(adoption.getFeedNum() + 1);
        FeedResultVO vo = new FeedResultVO();
        vo.setFeedNum(adoption.getFeedNum());
        vo.setGrown(adoption.getFeedNum() >= adoption.getGrowth());
        vo.setUserCredits(platform.balance(user));
        return vo;
    }

    private AdoptiveQueryVO adoption(SdkContext ctx, Long id) {
        AdoptiveQueryVO adoption = adoptions.get(platform.user(ctx));
        AssertUtils.isFalse(adoption != null && adoption.getId().equals(id), "没有这只宠物");
        return adoption;
    }

    @Override
    public RestartVO restart(SdkContext ctx, AdoptiveForm form) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addScoreRecord(SdkContext ctx, Long activityId, String openId) {
        throw new UnsupportedOperationException();
    }
}
