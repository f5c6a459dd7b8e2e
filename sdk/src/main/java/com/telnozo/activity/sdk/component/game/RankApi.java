/*
 * Interface for ranking operations, each taking an SdkContext. Callers add scores for ids, read
 * one entry by sort order, read lists or pages of entries, and award prizes from a ranking.
 */
package com.telnozo.activity.sdk.component.game;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.component.game.dto.RankDTO;
import com.telnozo.activity.sdk.component.game.dto.RankLotteryRequest;
import com.telnozo.activity.sdk.component.game.dto.RankPageQuery;
import com.telnozo.activity.sdk.component.game.dto.RankQuery;

import java.util.List;

public interface RankApi extends ReqApi {

    /**
     * Id and score are primitive longs, so neither can be null.
     */
    void add(SdkContext ctx, long id, long score);

    RankDTO get(SdkContext ctx, SdkPageQuery.SortType sortType);


    List<RankDTO> getList(SdkContext ctx, RankQuery query);

    SdkPage<RankDTO> getPage(SdkContext ctx, RankPageQuery query);

    void doPrize(SdkContext ctx, RankLotteryRequest request);
}
