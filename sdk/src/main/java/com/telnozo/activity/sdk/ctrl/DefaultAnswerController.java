/*
 * Runs a quiz, with its SubjectForm settings supplied by a subclass through getConfig. query
 * merges the project's start and end times, the user's balance in the project's credit type, the
 * per-play cost and the remaining free and join counts. start sends the limits, cost,
 * randomisation flag, count and question pool to AnswerApi.startRandom, then adds the fresh
 * balance and counts. submit and result send the configured questions with each call, and the two
 * backend actions delegate report paging and export.
 */
package com.telnozo.activity.sdk.ctrl;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.ConfineApi;
import com.telnozo.activity.sdk.common.ProjectApi;
import com.telnozo.activity.sdk.common.UserApi;
import com.telnozo.activity.sdk.common.annotation.BackendAction;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.dto.CreditsDTO;
import com.telnozo.activity.sdk.common.dto.ProjectDTO;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.common.dto.UserDTO;
import com.telnozo.activity.sdk.component.answer.AnswerApi;
import com.telnozo.activity.sdk.component.answer.dto.AnswerReportVO;
import com.telnozo.activity.sdk.component.answer.dto.AnswerResult;
import com.telnozo.activity.sdk.component.answer.dto.AnswerStart;
import com.telnozo.activity.sdk.component.answer.dto.AnswerStartResult;
import com.telnozo.activity.sdk.component.answer.dto.SubjectForm;
import com.telnozo.activity.sdk.component.answer.dto.SubjectFormVO;
import com.telnozo.activity.sdk.component.answer.dto.SubmitAnswer;
import com.telnozo.activity.sdk.component.answer.dto.SubmitResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class DefaultAnswerController {

    private static final Logger log = LoggerFactory.getLogger(DefaultAnswerController.class);

    @Autowired
    private AnswerApi answerApi;

    @Autowired
    private UserApi userApi;

    @Autowired
    private ConfineApi confineApi;

    @Autowired
    private ProjectApi projectApi;

    /**
     * Called again for every field each request uses, so an implementation that builds the form
     * dynamically is consulted many times per request.
     */
    protected abstract SubjectForm getConfig();

    /**
     * 答题配置信息
     * @param ctx
     * @return
     */
    @GetMapping
    public SubjectFormVO query(SdkContext ctx) {
        SubjectFormVO vo = new SubjectFormVO();

        // The project supplies both the activity window and the credit type used to look up the
        // user's balance.
        ProjectDTO project = this.projectApi.query();
        vo.setStartTime(project.getStart());
        vo.setEndTime(project.getEnd());
        vo.setDesc(this.getConfig().getDesc());
        CreditsDTO credits = this.userApi.queryCredits(project.getCreditsType());
        vo.setUserCredits(credits.getCredits());
        vo.setCreditsUnit(credits.getCreditsTypeName());
        vo.setCredits(this.getConfig().getCredits());
        // The same getLimit call yields both remaining counts; only the configured limit passed in
        // differs.
        vo.setLastFreeNumber(this.confineApi.getLimit(ctx, this.getConfig().getFreeLimit()));
        vo.setLastJoinNumber(this.confineApi.getLimit(ctx, this.getConfig().getJoinLimit()));
        return vo;
    }

    /**
     * 开始答题
     * @param ctx
     * @return
     */
    @PostMapping
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    public AnswerStartResult start(SdkContext ctx) {
        // The start request copies the limits and cost from the config, so the checks inside
        // startRandom use the same numbers that query displays.
        AnswerStart request = new AnswerStart();
        request.setJoinLimit(this.getConfig().getJoinLimit());
        request.setFreeLimit(this.getConfig().getFreeLimit());
        request.setCredits(this.getConfig().getCredits());
        request.setRandom(this.getConfig().getIsRandom());
        request.setNum(this.getConfig().getNum());
        request.setQuestions(this.getConfig().getQuestions());
        //初始化问题
        AnswerStartResult ret =this.answerApi.startRandom(request);

        //剩余金币数
        UserDTO user = this.userApi.query();
        // Balance and remaining counts are read only after startRandom has returned, so the
        // response reflects the state after this start call.
        ret.setUserCredits(user.getCredits());
        ret.setLastFreeNumber(this.confineApi.getLimit(ctx, this.getConfig().getFreeLimit()));
        ret.setLastJoinNumber(this.confineApi.getLimit(ctx, this.getConfig().getJoinLimit()));
        return ret;
    }

    /**
     * 提交答案
     * @param ctx
     * @return
     */
    @PostMapping
    public SubmitResult submit(SdkContext ctx, @RequestBody SubmitAnswer request) {
        log.info("request:{}", JSONObject.toJSONString(request));
        // Overwrites whatever questions the client sent with the configured ones before
        // AnswerApi.submit sees the request.
        request.setQuestions(this.getConfig().getQuestions());
        return this.answerApi.submit(request);
    }

    /**
     * 结果回显
     * @param ctx
     * @param examId
     * @return
     */
    @GetMapping
    public AnswerResult result(SdkContext ctx, @RequestParam Long examId) {
        // Looks up the exam by examId and passes the configured question list along with it.
        return this.answerApi.result(examId, this.getConfig().getQuestions());
    }

    /**
     * Backend action labelled with the report name; the paging query arrives as the request body.
     */
    @BackendAction(name = "答题数据")
    public SdkPage<AnswerReportVO> report(SdkContext ctx, @RequestBody SdkPageQuery query){
        return this.answerApi.findReportPage(ctx, query);
    }

    /**
     * Returns nothing, so any exported output comes from findReportPageExport, which receives the
     * ctx.
     */
    @BackendAction
    public void reportExport(SdkContext ctx, @RequestBody SdkPageQuery query) throws Exception {
        this.answerApi.findReportPageExport(ctx, query);
    }
}
