/*
 * Runs a game round followed by a prize draw, with the GameForm settings supplied by a subclass
 * through getConfig. query shows the window, balance, cost, remaining counts and prize list. start
 * opens a game record through GameRecordApi using the cost and limits, and returns its id with
 * refreshed counts and balance. submit stores the posted result under the given id, then returns a
 * no-prize "thanks" result for a low score or draws from the configured prizes with that id as the
 * source.
 */
package com.telnozo.activity.sdk.ctrl;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.ConfineApi;
import com.telnozo.activity.sdk.common.ProjectApi;
import com.telnozo.activity.sdk.common.UserApi;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.dto.CreditsDTO;
import com.telnozo.activity.sdk.common.dto.ProjectDTO;
import com.telnozo.activity.sdk.common.dto.QueryVO;
import com.telnozo.activity.sdk.common.dto.UserDTO;
import com.telnozo.activity.sdk.common.prize.PrizeApi;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeRequestDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeVO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.game.GameRecordApi;
import com.telnozo.activity.sdk.component.game.dto.GameForm;
import com.telnozo.activity.sdk.component.game.dto.StartRequest;
import com.telnozo.activity.sdk.component.game.dto.StartVO;
import com.telnozo.activity.sdk.component.game.dto.SubmitParams;
import com.telnozo.activity.sdk.component.game.dto.SubmitRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public abstract class DefaultGameController {

    private static final Logger log = LoggerFactory.getLogger(DefaultGameController.class);

    @Autowired
    private GameRecordApi gameRecordApi;

    @Autowired
    private UserApi userApi;

    @Autowired
    private ConfineApi confineApi;

    @Autowired
    private PrizeApi prizeStrategyApi;

    @Autowired
    private ProjectApi projectApi;

    protected abstract GameForm getConfig();

    /**
     * 游戏配置信息
     * @param ctx
     * @return
     */
    @GetMapping
    public QueryVO query(SdkContext ctx) {
        QueryVO vo = new QueryVO();
        // The project's credit type selects which balance is shown, and the project also supplies
        // the start and end times.
        ProjectDTO project = this.projectApi.query();
        // 加载用户金币
        CreditsDTO credits = this.userApi.queryCredits(project.getCreditsType());
        vo.setUserCredits(credits.getCredits());
        vo.setCreditsUnit(credits.getCreditsTypeName());
        // 游戏每次参与金币
        vo.setCredits(this.getConfig().getCredits());
        vo.setStartTime(project.getStart());
        vo.setEndTime(project.getEnd());
        vo.setDesc(this.getConfig().getDesc());
        vo.setLastFreeNumber(this.confineApi.getLimit(ctx, this.getConfig().getFreeLimit()));
        vo.setLastJoinNumber(this.confineApi.getLimit(ctx, this.getConfig().getJoinLimit()));
        // The same getPries list shown here is the pool that submit draws from.
        vo.setPrizes(PrizeVO.convert(this.getConfig().getPries()));
        return vo;
    }

    /**
     * 开始游戏
     * @param ctx
     * @return
     */
    @PostMapping
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    public StartVO start(SdkContext ctx) {
        StartRequest request = new StartRequest();
        request.setCredits(this.getConfig().getCredits());
        request.setFreeLimit(this.getConfig().getFreeLimit());
        request.setJoinLimit(this.getConfig().getJoinLimit());
        // The id returned here is the record id later used as the draw's sourceId.
        Long id = this.gameRecordApi.start(request);

        StartVO vo = new StartVO();
        vo.setId(id);
        // 游戏剩余次数
        vo.setLastJoinNumber(this.confineApi.getLimit(ctx, this.getConfig().getJoinLimit()));
        // Counts and balance are read after gameRecordApi.start, so they reflect this start.
        vo.setLastFreeNumber(this.confineApi.getLimit(ctx, this.getConfig().getFreeLimit()));
        UserDTO user = this.userApi.query();
        vo.setUserCredits(user.getCredits());
        return vo;
    }

    /**
     * 提交游戏结果并抽奖
     * @param ctx
     * @return
     */
    @PostMapping
    public PrizeResultDTO submit(SdkContext ctx, @RequestBody SubmitParams params) {
        // 提交游戏记录
        SubmitRequest submitRequest = new SubmitRequest();
        submitRequest.setId(params.getId());
        // The whole SubmitParams object, score included, is stored as JSON on the record.
        submitRequest.setJson((JSONObject) JSONObject.toJSON(params));
        boolean submit = this.gameRecordApi.submit(submitRequest);
        // The message used when submit returns false says the result was already submitted; the
        // score check and draw come after it.
        AssertUtils.isFalse(submit, "已经提交过了，请勿重复提交");

        // 去掉 0分
        if((params.getScore() == 0) || (this.getConfig().getMinScore() != null && params.getScore() < this.getConfig().getMinScore())){
            // Example with minScore 60: scores 0 and 59 get this none result and 60 goes to the
            // draw; with minScore null, only a score of 0 is filtered.
            PrizeResultDTO result = new PrizeResultDTO();
            // The order number is the enum name None, marking that no order was created.
            result.setOrderNo(PrizeDTO.Type.None.name());
            result.setStatus(PrizeResultDTO.Success_Thanks);
            result.setPrize(PrizeVO.convert(PrizeDTO.getNonePrize()));
            return result;
        }

        PrizeRequestDTO prizeRequest = new PrizeRequestDTO();
        prizeRequest.setPrizes(this.getConfig().getPries());
        // Links the draw to the submitted game record.
        prizeRequest.setSourceId(submitRequest.getId());
        // Uses the randomPrizeSync overload without ctx, unlike the share reward draw.
        return this.prizeStrategyApi.randomPrizeSync(prizeRequest);
    }
}
