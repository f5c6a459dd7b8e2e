package com.telnozo.activity.sdk.common.prize;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.prize.dto.PrizeRequestDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;

/**
 * 抽奖发奖接口
 */
public interface PrizeApi extends ReqApi {
    /**
     * 为当前请求的用户抽奖
     */
    PrizeResultDTO randomPrizeSync(PrizeRequestDTO request);

    /**
     * 为 ctx 中的用户抽奖
     */
    PrizeResultDTO randomPrizeSync(SdkContext ctx, PrizeRequestDTO request);
}
