/*
 * Abstract base for a pair of lottery endpoints. A subclass supplies the activity form through
 * getConfig. The GET query and the POST draw each pass the request context and that form to the
 * injected LotteryApi and return its result unchanged. getConfig is called again on every request,
 * so a subclass can return a different form between calls.
 */
package com.telnozo.activity.sdk.component.lottery;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryForm;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public abstract class DefaultLotteryController {

    private static final Logger log = LoggerFactory.getLogger(DefaultLotteryController.class);

    @Autowired
    private LotteryApi lotteryApi;

    protected abstract LotteryForm getConfig();

    /**
     * 查询活动配置
     */
    @GetMapping
    public QueryVO query(SdkContext context) {
        return lotteryApi.query(context, getConfig());
    }

    /**
     * 用户抽奖
     */
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public LotteryResult start(SdkContext context) {
        // Uses the two-argument start, so no ticket is needed here, unlike
        // TicketLotteryController. The draw also carries LogBuried with two LogEnum types.
        return lotteryApi.start(context, getConfig());
    }

}
