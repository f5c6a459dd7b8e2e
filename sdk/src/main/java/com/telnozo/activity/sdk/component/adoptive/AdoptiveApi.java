package com.telnozo.activity.sdk.component.adoptive;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveForm;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveQueryVO;
import com.telnozo.activity.sdk.component.adoptive.dto.FeedResultVO;
import com.telnozo.activity.sdk.component.adoptive.dto.GetResultVO;
import com.telnozo.activity.sdk.component.adoptive.dto.RestartVO;

/**
 * 认养接口定义
 */
public interface AdoptiveApi extends ReqApi {
    /**
     * 查询
     *
     * @param ctx        sdk上下文
     * @param fosterForm 认养表单
     * @return 认养结果
     */
    AdoptiveQueryVO query(SdkContext ctx, AdoptiveForm fosterForm);

    /**
     * 领取
     *
     * @param ctx        sdk上下文
     * @param fosterForm 认养表单
     * @param id         Id
     * @return 领取结果
     */
    GetResultVO get(SdkContext ctx, AdoptiveForm fosterForm, Long id);

    /**
     * 喂养
     *
     * @param ctx        sdk上下文
     * @param fosterForm 认养表单
     * @param id         Id
     * @param desc       描述
     * @return 喂养结果
     */
    FeedResultVO feed(SdkContext ctx, AdoptiveForm fosterForm, Long id, String desc);

    /**
     * 重新认养宠物
     *
     * @param ctx        sdk上下文
     * @param fosterForm 认养表单
     * @return 是否成功
     */
    RestartVO restart(SdkContext ctx, AdoptiveForm fosterForm);

    /**
     * 宠物心情页面-领奖
     *
     * @param ctx        sdk上下文
     * @param activityId 活动Id
     * @param openId     用户标识
     * @return 是否成功
     */
    boolean addScoreRecord(SdkContext ctx, Long activityId, String openId);
}
