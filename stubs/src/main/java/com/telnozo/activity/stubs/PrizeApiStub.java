/*
 * 活动平台的替身（stand-in）：按奖品的累计概率抽奖，记下每个用户中的奖。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.LimitDTO;
import com.telnozo.activity.sdk.common.prize.PrizeApi;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeRequestDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeVO;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Component
public class PrizeApiStub implements PrizeApi {

    private static final Logger log = LoggerFactory.getLogger(PrizeApiStub.class);

    @Autowired
    private Platform platform;

    private final Random random = new Random();

    /**
     * 中奖记录：用户 -> 中的奖
     */
    public final Map<String, List<PrizeResultDTO>> wins = new ConcurrentHashMap<>();

    @Override
    public PrizeResultDTO randomPrizeSync(PrizeRequestDTO request) {
        return randomPrizeSync(null, request);
    }

    @Override
    public PrizeResultDTO randomPrizeSync(SdkContext ctx, PrizeRequestDTO request) {
        String user = platform.user(ctx);
        platform.pay(user, Long.parseLong(request.getSubCredits()));
        LimitDTO winLimit = request.getUserWinLimit();
        PrizeResultDTO result = new PrizeResultDTO();
        if (request.getPrizes() != null && (winLimit == null || platform.left(user, winLimit) > 0)) {
            double point = random.nextDouble() * 100;
            for (PrizeDTO prize : request.getPrizes()) {
                point -= prize.getProbability() == null ? 0 : prize.getProbability();
                if (point < 0) {
                    platform.use(user, winLimit);
                    result.setOrderNo(UUID.randomUUID().toString());
                    result.setStatus(PrizeResultDTO.Success);
                    result.setPrize(PrizeVO.convert(prize));
                    wins.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>()).add(result);
                    log.info("user {} won {} order {}", user, prize.getName(), result.getOrderNo());
                    return result;
                }
            }
        }
        result.setOrderNo(PrizeDTO.Type.None.name());
        result.setStatus(PrizeResultDTO.Success_Thanks);
        result.setPrize(PrizeVO.convert(PrizeDTO.getNonePrize()));
        return result;
    }

    /**
     * 从 prizes 中为 ctx 的用户抽一次
     */
    public PrizeResultDTO draw(SdkContext ctx, List<PrizeDTO> prizes, LimitDTO winLimit) {
        PrizeRequestDTO request = new PrizeRequestDTO();
        request.setPrizes(prizes);
        request.setUserWinLimit(winLimit);
        return randomPrizeSync(ctx, request);
    }
}
