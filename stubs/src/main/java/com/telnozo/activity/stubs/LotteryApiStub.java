/*
 * 活动平台的替身（stand-in）：抽奖组件，参与一次抽一次；凭证抽奖用答题结果给的凭证，一次有效。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.lottery.LotteryApi;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryForm;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryResult;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LotteryApiStub implements LotteryApi {

    @Autowired
    private Platform platform;

    @Autowired
    private PrizeApiStub prizeApi;

    @Autowired
    private AnswerApiStub answerApi;

    @Override
    public QueryVO query(SdkContext ctx, LotteryForm config) {
        return platform.fill(new QueryVO(), ctx, config.getCredits(), config.getDesc(), config.getJoinLimit(), config.getFreeLimit(), config.getPrizes());
    }

    @Override
    public LotteryResult start(SdkContext ctx, LotteryForm config) {
        platform.takeTurn(platform.user(ctx), config.getJoinLimit(), config.getFreeLimit(), config.getCredits());
        return draw(ctx, config);
    }

    @Override
    public LotteryResult start(SdkContext ctx, LotteryForm config, String ticket) {
        AssertUtils.isFalse(answerApi.useTicket(platform.user(ctx), ticket), "抽奖凭证无效");
        return draw(ctx, config);
    }

    private LotteryResult draw(SdkContext ctx, LotteryForm config) {
        LotteryResult result = new LotteryResult();
        BeanUtils.copyProperties(prizeApi.draw(ctx, config.getPrizes(), config.getWinLimit()), result);
        result.setLastJoinNumber(platform.getLimit(ctx, config.getJoinLimit()));
        result.setLastFreeNumber(platform.getLimit(ctx, config.getFreeLimit()));
        result.setUserCredits(platform.balance(platform.user(ctx)));
        return result;
    }
}
