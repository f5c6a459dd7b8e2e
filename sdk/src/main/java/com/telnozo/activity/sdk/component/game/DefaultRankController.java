/*
 * Base controller for a score leaderboard whose settings a subclass supplies through getConfig.
 * query echoes the rank switch, rank type and prize; top reads the first entries, capped by the
 * configured rank count. auto runs on a schedule and open is a backend action; both send the
 * configured rank type and prize to rankApi.doPrize, auto only when the open type is auto and open
 * only when it is manual. page passes an admin paging query straight to rankApi.
 */
package com.telnozo.activity.sdk.component.game;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.KvApi;
import com.telnozo.activity.sdk.common.annotation.BackendAction;
import com.telnozo.activity.sdk.common.annotation.Crontab;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.common.exception.SdkRuntimeException;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.game.dto.RankDTO;
import com.telnozo.activity.sdk.component.game.dto.RankForm;
import com.telnozo.activity.sdk.component.game.dto.RankLotteryRequest;
import com.telnozo.activity.sdk.component.game.dto.RankPageQuery;
import com.telnozo.activity.sdk.component.game.dto.RankQuery;
import com.telnozo.activity.sdk.component.game.dto.RankQueryVO;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Slf4j
public abstract class DefaultRankController {

    @Autowired
    private RankApi rankApi;

    @Autowired
    private KvApi keyValueApi;

    /**
     * Re-read on every call, so a change in the subclass's settings shows up on the next request.
     */
    protected abstract RankForm getConfig();


    @GetMapping
    public RankQueryVO query() {
        RankQueryVO vo = new RankQueryVO();
        vo.setRank(getConfig().getRank());
        vo.setRankType(getConfig().getRankType());
        vo.setPrize(getConfig().getPrize());
        return vo;
    }


    @PostMapping
    public List<RankDTO> top(SdkContext ctx, @RequestParam Long limit) {


        RankQuery query = new RankQuery();
        query.setStart(0L);
        // The range is [start, end) per RankQuery, so limit 5 with rankNum 3 gives end 3 and
        // positions 0 to 2; a null rankNum gives end 0 and an empty range.
        query.setEnd(Math.min(limit, getConfig().getRankNum() == null ? 0L : getConfig().getRankNum()));
        // valueOf needs the rank type to be exactly asc or desc; any other value, or null, throws.
        query.setSort(SdkPageQuery.SortType.valueOf(getConfig().getRankType()));
        return rankApi.getList(ctx, query);
    }

    @Crontab("1 0 * * * ?")
    public void auto(SdkContext ctx) {
        // The literal comes first, so a null open type skips the draw; drawing needs both the auto
        // open type and the rank switch on.
        if ("auto".equals(getConfig().getOpenType())
                && getConfig().getRank()


        ) {
            log.info("autoOpen:{}", JSONObject.toJSONString(ctx));
            RankLotteryRequest request = new RankLotteryRequest();
            request.setRankType(getConfig().getRankType());
            request.setRankPrize(getConfig().getPrize());
            // Failures are caught and only their message is logged, so an error never leaves the
            // scheduled call.
            try {
                rankApi.doPrize(ctx, request);
            } catch (Exception e) {
                log.info("doPrize:{}", e.getMessage());
            }

        }


    }

    @BackendAction
    public void open(SdkContext ctx) {
        // A null open type also fails this check and throws.
        if (!"manual".equals(getConfig().getOpenType())
        ) {
            throw new SdkRuntimeException("不是人工开奖");
        }
        // isFalse throws when the rank switch is false, so a manual draw also needs the
        // leaderboard enabled.
        AssertUtils.isFalse(getConfig().getRank(), "未开启排行榜功能");
        RankLotteryRequest request = new RankLotteryRequest();
        request.setRankType(getConfig().getRankType());
        request.setRankPrize(getConfig().getPrize());
        // Sends the same rank type and prize as the scheduled draw, but errors here reach the
        // caller.
        rankApi.doPrize(ctx, request);
    }

    @BackendAction
    public SdkPage<RankDTO> page(SdkContext ctx, @RequestBody RankPageQuery query) {
        // The paging query goes to rankApi unchanged; RankPageQuery derives its index range from
        // current and pageSize.
        return rankApi.getPage(ctx, query);
    }
}
