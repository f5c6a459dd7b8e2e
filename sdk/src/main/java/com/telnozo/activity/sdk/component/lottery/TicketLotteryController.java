/*
 * Ticket-gated form of the lottery endpoints. The GET query works the same as in
 * DefaultLotteryController. The POST draw takes a required ticket request parameter, checks it
 * with AssertUtils.isBlank, and then calls the three-argument LotteryApi.start with the subclass
 * form.
 */
package com.telnozo.activity.sdk.component.lottery;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryForm;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryResult;

import lombok.Data;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Data
public abstract class TicketLotteryController {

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
     * 用户凭抽奖凭证抽奖
     */
    @PostMapping
    public LotteryResult start(SdkContext context, @RequestParam String ticket) {
        // The check runs before getConfig and the delegated start, and its message says the
        // lottery ticket is empty.
        AssertUtils.isBlank(ticket, "抽奖凭证为空");
        return lotteryApi.start(context, getConfig(), ticket);
    }
}
