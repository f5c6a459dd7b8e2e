/*
 * 活动平台的替身（stand-in）：一个排行榜，按分数排序，同分先到的在前；只能开奖一次。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.game.RankApi;
import com.telnozo.activity.sdk.component.game.dto.RankDTO;
import com.telnozo.activity.sdk.component.game.dto.RankLotteryRequest;
import com.telnozo.activity.sdk.component.game.dto.RankPageQuery;
import com.telnozo.activity.sdk.component.game.dto.RankPrizeForm;
import com.telnozo.activity.sdk.component.game.dto.RankQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@Component
public class RankApiStub implements RankApi {

    @Autowired
    private PrizeApiStub prizeApi;

    private final List<RankDTO> entries = new ArrayList<>();

    private boolean opened;

    @Override
    public synchronized void add(SdkContext ctx, long id, long score) {
        RankDTO entry = new RankDTO();
        entry.setId(id);
        entry.setUserId(ctx.getUserID());
        entry.setScore(score);
        entries.add(entry);
    }

    @Override
    public List<RankDTO> getList(SdkContext ctx, RankQuery query) {
        return slice(sorted(query.getSort()), query.getStart(), query.getEnd());
    }

    @Override
    public SdkPage<RankDTO> getPage(SdkContext ctx, RankPageQuery query) {
        List<RankDTO> list = sorted(query.getSort());
        SdkPage<RankDTO> page = new SdkPage<>();
        page.setTotal((long) list.size());
        page.setList(slice(list, query.getStartIdx(), query.getEndIdx()));
        return page;
    }

    /**
     * 每档奖品发给排名在 [start, end] 的条目的用户
     */
    @Override
    public synchronized void doPrize(SdkContext ctx, RankLotteryRequest request) {
        AssertUtils.isTrue(opened, "已开奖");
        opened = true;
        List<RankDTO> list = sorted(SdkPageQuery.SortType.valueOf(request.getRankType()));
        for (RankPrizeForm tier : request.getRankPrize()) {
            for (RankDTO entry : list) {
                if (entry.getRank() >= tier.getStart() && entry.getRank() <= tier.getEnd()) {
                    prizeApi.draw(Platform.context(entry.getUserId()), tier.getPrizes(), null);
                }
            }
        }
    }

    /**
     * 排序并标上名次，sort 为空时从大到小
     */
    private synchronized List<RankDTO> sorted(SdkPageQuery.SortType sort) {
        List<RankDTO> list = new ArrayList<>(entries);
        Comparator<RankDTO> byScore = Comparator.comparing(RankDTO::getScore);
        list.sort(sort == SdkPageQuery.SortType.asc ? byScore : byScore.reversed());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setRank(i + 1L);
        }
        return list;
    }

    /**
     * 位置 [from, to)
     */
    private static List<RankDTO> slice(List<RankDTO> list, long from, long to) {
        int start = (int) Math.min(Math.max(from, 0), list.size());
        return list.subList(start, (int) Math.max(start, Math.min(to, list.size())));
    }

    @Override
    public RankDTO get(SdkContext ctx, SdkPageQuery.SortType sortType) {
        throw new UnsupportedOperationException();
    }
}
