/*
 * Declares the card-collecting operations: querying a user's cards, collecting a card, and
 * exchanging cards for a prize, each given the request context and the activity form.
 */
package com.telnozo.activity.sdk.component.collect;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.component.collect.dto.CardResultVO;
import com.telnozo.activity.sdk.component.collect.dto.CollectForm;
import com.telnozo.activity.sdk.component.collect.dto.CollectVO;

public interface CollectApi extends ReqApi {
    //查询集卡
    CardResultVO query(SdkContext sdkContext, CollectForm form);

    //集卡
    CollectVO collect(SdkContext sdkContext, CollectForm form);

    //卡片兑换
    PrizeResultDTO exchange(SdkContext sdkContext, CollectForm form);
}
