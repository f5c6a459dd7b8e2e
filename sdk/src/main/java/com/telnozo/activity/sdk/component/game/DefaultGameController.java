/*
 * Base web controller for a game activity; a subclass supplies the GameForm through getConfig,
 * which every step reads afresh. query assembles the display data from the project, user, limit
 * and prize services. start opens a game record and returns its id with the remaining counts and
 * the balance. submit stores the result under that id and rejects a repeated submission, then
 * either returns the thanks-for-playing result for a zero or too-low score or draws from the
 * configured prizes, so the id from start ties the record and the draw together.
 */
package com.telnozo.activity.sdk.component.game;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.ConfineApi;
import com.telnozo.activity.sdk.common.ProjectApi;
import com.telnozo.activity.sdk.common.UserApi;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.dto.ProjectDTO;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.common.dto.UserDTO;
import com.telnozo.activity.sdk.common.prize.PrizeApi;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeRequestDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeVO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.game.dto.GameForm;
import com.telnozo.activity.sdk.component.game.dto.StartRequest;
import com.telnozo.activity.sdk.component.game.dto.StartVO;
import com.telnozo.activity.sdk.component.game.dto.SubmitParams;
import com.telnozo.activity.sdk.component.game.dto.SubmitRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Slf4j
public abstract class DefaultGameController {

    @Autowired
    private GameRecordApi gameRecordApi;
    @Autowired
    private UserApi userApi;
    @Autowired
    private ConfineApi confineApi;

    /**
     * Used only by submit to draw prizes.
     */
    @Autowired
    private PrizeApi prizeStrategyApi;
    @Autowired
    private ProjectApi projectApi;


    /**
     * Called for every value read, so a single request may call it many times and must get the
     * same settings each time.
     */
    protected abstract GameForm getConfig();


    @GetMapping
    public QueryVO query(SdkContext ctx) {
        QueryVO vo = new QueryVO();
        ProjectDTO project = projectApi.query();
        UserDTO user = userApi.query();
        vo.setUserCredits(user.getCredits());
        vo.setCreditsUnit(user.getUnit());
        vo.setCredits(getConfig().getCredits());
        vo.setStartTime(project.getStart());
        vo.setEndTime(project.getEnd());
        vo.setDesc(getConfig().getDesc());


        // Remaining free and join counts come from the configured limits, evaluated for the
        // context of this request.
        vo.setLastFreeNumber(confineApi.getLimit(ctx, getConfig().getFreeLimit()));
        vo.setLastJoinNumber(confineApi.getLimit(ctx, getConfig().getJoinLimit()));
        // getPries is the same list submit draws from, so the prizes shown match the pool.
        vo.setPrizes(PrizeVO.convert(getConfig().getPries()));
        return vo;
    }


    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public StartVO start(SdkContext ctx) {
        StartRequest request = new StartRequest();
        request.setCredits(getConfig().getCredits());
        request.setFreeLimit(getConfig().getFreeLimit());
        request.setJoinLimit(getConfig().getJoinLimit());
        // The returned id must come back in SubmitParams for submit to find this record.
        Long id = gameRecordApi.start(request);
        StartVO vo = new StartVO();
        vo.setId(id);
        // Counts and balance are read after the record is started, so they are taken after start
        // has run.
        vo.setLastJoinNumber(confineApi.getLimit(ctx, getConfig().getJoinLimit()));
        vo.setLastFreeNumber(confineApi.getLimit(ctx, getConfig().getFreeLimit()));
        UserDTO user = userApi.query();
        vo.setUserCredits(user.getCredits());
        return vo;
    }


    @PostMapping
    public PrizeResultDTO submit(SdkContext ctx, @RequestBody SubmitParams params) {
        SubmitRequest submitRequest = new SubmitRequest();
        submitRequest.setId(params.getId());
        // The whole params object, score included, is stored as JSON with the record.
        submitRequest.setJson((JSONObject) JSONObject.toJSON(params));
        boolean submit = gameRecordApi.submit(submitRequest);
        // isFalse throws when given false, so a false return from gameRecordApi.submit ends the
        // request here; the record is stored before the score check, so even a zero score is
        // recorded.
        AssertUtils.isFalse(submit, "已经提交过了，请勿重复提交");
        // zero score or below the configured minimum wins nothing
        if (params.getScore() == 0
                ||
                (getConfig().getMinScore() != null && params.getScore() < getConfig().getMinScore())) {
            // No draw happens on this branch: the order number is the None type name and the
            // status is Success_Thanks. Example: with minScore 50, a score of 30 lands here, while
            // a score of 50 goes on to the draw; the score is unboxed in the check, so a null
            // score throws before either path.
            PrizeResultDTO result = new PrizeResultDTO();
            result.setOrderNo(PrizeDTO.Type.None.name());
            result.setStatus(PrizeResultDTO.Success_Thanks);
            result.setPrize(PrizeVO.convert(PrizeDTO.getNonePrize()));

            return result;
        }


        // sourceId links the draw to the game record; the one-argument randomPrizeSync draws for
        // the current request's user rather than for ctx.
        PrizeRequestDTO prizeRequest = new PrizeRequestDTO();
        prizeRequest.setPrizes(getConfig().getPries());
        prizeRequest.setSourceId(submitRequest.getId());
        return prizeStrategyApi.randomPrizeSync(prizeRequest);
    }


}
