/*
 * Abstract web controller that passes adoption query, claim and feed requests to the injected
 * AdoptiveApi. Each call is paired with the form the subclass returns from getForm. getForm is
 * called again on every request, so a subclass may build a fresh form or return a shared one.
 */
package com.telnozo.activity.sdk.component.adoptive;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveForm;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveQueryVO;
import com.telnozo.activity.sdk.component.adoptive.dto.FeedResultVO;
import com.telnozo.activity.sdk.component.adoptive.dto.GetResultVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 默认认养Controller 实现
 * 若业务不匹配默认认养，请不要使用本类
 */
public abstract class DefaultAdoptiveController{

    private static final Logger log = LoggerFactory.getLogger(DefaultAdoptiveController.class);

    /**
     * 认养相关接口
     */
    @Autowired
    private AdoptiveApi fosterApi;

    /**
     * 获取认养表单
     *
     * @return 认养表单
     */
    protected abstract AdoptiveForm getForm();

    /**
     * 查询
     *
     * @param ctx 上下文
     * @return 查询结果
     */
    @GetMapping
    public AdoptiveQueryVO query(SdkContext ctx) {
        // The read is served over GET and carries no LogBuried annotation, unlike the two
        // state-changing POST handlers.
        return fosterApi.query(ctx, getForm());
    }

    /**
     * 领取
     *
     * @param ctx 上下文
     * @param id  Id
     * @return 领取结果
     */
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public GetResultVO get(SdkContext ctx, @RequestParam Long id) {
        // id is a required request parameter, so Spring rejects a request that omits it before
        // this method runs.
        return fosterApi.get(ctx, getForm(), id);
    }

    /**
     * 喂养
     *
     * @param ctx 上下文
     * @param id  Id
     * @return 喂养结果
     */
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public FeedResultVO feed(SdkContext ctx, @RequestParam Long id) {
        // The description sent to the API is always the fixed text "喂养". The client has no
        // parameter to change it.
        return fosterApi.feed(ctx, getForm(), id, "喂养");
    }

}
