/*
 * Exposes a ranking feature as web endpoints, backend actions and a scheduled job, with each
 * decision driven by the RankForm a subclass returns from getConfig(). Reads go through query
 * (settings only), top (the first entries up to a limit) and page (a paged listing); top and page
 * delegate to the injected RankApi. Prizes are awarded through RankApi.doPrize with the configured
 * rank type and prizes, either from the scheduled auto method when the open type is "auto" or from
 * the backend open action when it is "manual". getConfig() is called again at every read, so no
 * configuration is cached here.
 */
package com.telnozo.activity.sdk.ctrl;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.KvApi;
import com.telnozo.activity.sdk.common.annotation.BackendAction;
import com.telnozo.activity.sdk.common.annotation.Crontab;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.common.exception.SdkRuntimeException;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.game.RankApi;
import com.telnozo.activity.sdk.component.game.dto.RankDTO;
import com.telnozo.activity.sdk.component.game.dto.RankForm;
import com.telnozo.activity.sdk.component.game.dto.RankLotteryRequest;
import com.telnozo.activity.sdk.component.game.dto.RankPageQuery;
import com.telnozo.activity.sdk.component.game.dto.RankQuery;
import com.telnozo.activity.sdk.component.game.dto.RankQueryVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class DefaultRankController {
    private static final Logger log = LoggerFactory.getLogger(DefaultRankController.class);
    @Autowired
    private RankApi rankApi;
    @Autowired
    private KvApi keyValueApi;

    /**
     * 获取排行榜配置
     *
     * @return 排行榜配置
     */
    protected abstract RankForm getConfig();

    /**
     * 获取排行榜信息
     *
     * @return 排行榜
     */
    @GetMapping
    public RankQueryVO query() {
        // Copies only the rank switch, rank type and prize settings; no ranking data is fetched,
        // which is why this endpoint needs no context.
        RankQueryVO vo = new RankQueryVO();
        vo.setRank(getConfig().getRank());
        vo.setRankType(getConfig().getRankType());
        vo.setPrize(getConfig().getPrize());
        return vo;
    }

    /**
     * 查询排名
     */
    @PostMapping
    public List<RankDTO> top(SdkContext context, @RequestParam(value = "limit") Long limit) {
        RankQuery query = new RankQuery();
        query.setStart(0L);
        // A missing rank count gives an end of 0 rather than failing; limit can only narrow it.
        query.setEnd(Math.min(limit, getConfig().getRankNum() == null ? 0L : getConfig().getRankNum()));
        // The rank type string must match the name of an SdkPageQuery.SortType constant, otherwise
        // Enum.valueOf throws IllegalArgumentException, or NullPointerException when it is null.
        query.setSort(SdkPageQuery.SortType.valueOf(getConfig().getRankType()));
        return rankApi.getList(context, query);
    }

    /**
     * 自动开奖
     */
    @Crontab("1 0 * * * ?")
    public void auto(SdkContext context) {
        // Runs only when the open type is exactly "auto" (case-sensitive) and ranking is enabled;
        // any other configuration makes the scheduled call do nothing.
        if ("auto".equals(getConfig().getOpenType()) && getConfig().getRank()) {
            log.info("autoOpen:{}", JSONObject.toJSONString(context));
            RankLotteryRequest request = new RankLotteryRequest();
            request.setRankType(getConfig().getRankType());
            request.setRankPrize(getConfig().getPrize());
            // Failures are logged with their message only and then swallowed, so a failed award
            // does not escape the scheduled run.
            try {
                rankApi.doPrize(context, request);
            } catch (Exception e) {
                log.info("doPrize:{}", e.getMessage());
            }
        }
    }

    /**
     * 人工开奖
     */
    @BackendAction
    public void open(SdkContext context) {
        // Mirrors auto: manual awarding is refused with SdkRuntimeException unless the open type
        // is exactly "manual", so a configuration enables only one of the two award paths.
        if (!"manual".equals(getConfig().getOpenType())) {
            throw new SdkRuntimeException("不是人工开奖");
        }
        AssertUtils.isFalse(getConfig().getRank(), "未开启排行榜功能");

        RankLotteryRequest request = new RankLotteryRequest();
        request.setRankType(getConfig().getRankType());
        request.setRankPrize(getConfig().getPrize());
        // Unlike auto, exceptions from doPrize are not caught here and reach the backend caller.
        rankApi.doPrize(context, request);
    }

    /**
     * 查询排行榜
     */
    @BackendAction
    public SdkPage<RankDTO> page(SdkContext context, @RequestBody RankPageQuery query) {
        // The query is passed through unchanged, so paging and sorting are left entirely to
        // RankApi.
        return rankApi.getPage(context, query);
    }

}
