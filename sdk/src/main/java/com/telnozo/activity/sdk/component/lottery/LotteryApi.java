/*
 * Contract that both lottery controllers delegate to, each passing a SdkContext and a LotteryForm.
 * DefaultLotteryController calls the two-argument start, and TicketLotteryController calls the
 * overload that also takes a ticket string.
 */
package com.telnozo.activity.sdk.component.lottery;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryForm;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryResult;

public interface LotteryApi extends ReqApi {

    QueryVO query(SdkContext context, LotteryForm config);

    LotteryResult start(SdkContext context, LotteryForm lotteryConfig);

    LotteryResult start(SdkContext context, LotteryForm lotteryConfig, String ticket);

}
