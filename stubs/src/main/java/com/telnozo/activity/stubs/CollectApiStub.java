/*
 * 活动平台的替身（stand-in）：集卡组件，按用户记下每张卡片的张数。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.collect.CollectApi;
import com.telnozo.activity.sdk.component.collect.dto.CardDTO;
import com.telnozo.activity.sdk.component.collect.dto.CardResultVO;
import com.telnozo.activity.sdk.component.collect.dto.CardVO;
import com.telnozo.activity.sdk.component.collect.dto.CollectForm;
import com.telnozo.activity.sdk.component.collect.dto.CollectVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@Component
public class CollectApiStub implements CollectApi {

    @Autowired
    private Platform platform;

    @Autowired
    private PrizeApiStub prizeApi;

    private final Random random = new Random();

    /**
     * 用户 -> 卡片 id -> 张数
     */
    private final Map<String, Map<String, Long>> cards = new ConcurrentHashMap<>();

    @Override
    public CardResultVO query(SdkContext ctx, CollectForm form) {
        CardResultVO vo = platform.fill(new CardResultVO(), ctx, form.getCredits(), form.getDesc(), form.getJoinLimit(), form.getFreeLimit(), form.getCollectPrizes());
        Map<String, Long> held = held(ctx);
        vo.setCards(form.getCards().stream().map(card -> card(card, held)).collect(Collectors.toList()));
        vo.setDone(vo.getCards().stream().allMatch(card -> card.getNum() > 0));
        return vo;
    }

    /**
     * 参与一次，按概率权重抽一张卡
     */
    @Override
    public synchronized CollectVO collect(SdkContext ctx, CollectForm form) {
        String user = platform.user(ctx);
        platform.takeTurn(user, form.getJoinLimit(), form.getFreeLimit(), form.getCredits());
        double point = random.nextDouble() * form.getCards().stream().mapToDouble(CardDTO::getProbability).sum();
        CardDTO picked = null;
        for (CardDTO card : form.getCards()) {
            picked = card;
            point -= card.getProbability();
            if (point < 0) {
                break;
            }
        }
        Map<String, Long> held = held(ctx);
        held.merge(picked.getId(), 1L, Long::sum);
        CollectVO vo = new CollectVO();
        vo.setCard(card(picked, held));
        vo.setLastJoinNumber(platform.getLimit(ctx, form.getJoinLimit()));
        vo.setLastFreeNumber(platform.getLimit(ctx, form.getFreeLimit()));
        vo.setUserCredits(platform.balance(user));
        return vo;
    }

    /**
     * 每张卡各用一张，抽集卡奖励
     */
    @Override
    public synchronized PrizeResultDTO exchange(SdkContext ctx, CollectForm form) {
        Map<String, Long> held = held(ctx);
        AssertUtils.isFalse(form.getCards().stream().allMatch(card -> held.getOrDefault(card.getId(), 0L) > 0), "卡片不足");
        form.getCards().forEach(card -> held.merge(card.getId(), -1L, Long::sum));
        return prizeApi.draw(ctx, form.getCollectPrizes(), null);
    }

    private Map<String, Long> held(SdkContext ctx) {
        return cards.computeIfAbsent(platform.user(ctx), user -> new ConcurrentHashMap<>());
    }

    private static CardVO card(CardDTO card, Map<String, Long> held) {
        CardVO vo = new CardVO();
        vo.setId(card.getId());
        vo.setName(card.getName());
        vo.setNum(held.getOrDefault(card.getId(), 0L));
        return vo;
    }
}
