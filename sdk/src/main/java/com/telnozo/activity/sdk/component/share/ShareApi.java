package com.telnozo.activity.sdk.component.share;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.component.share.dto.InvitationDTO;
import com.telnozo.activity.sdk.component.share.dto.ShareDTO;

import java.util.List;

/**
 * Backs DefaultShareController: builds share links for a page, records a visit as an invitation
 * under a shareId, and lists those invitations.
 */
public interface ShareApi extends ReqApi {

    /**
     * 获取当前分享活动唯一标识
     * @return
     */
    Long getShareId(SdkContext sdkContext);

    /**
     * 获取当前分享活动链接
     * @param sdkContext
     * @param page
     * @return
     */
    String getShareUrl(SdkContext sdkContext, String page);

    /**
     * 获取当前分享活动链接+参数
     * @param sdkContext
     * @param page
     * @param params
     * @return
     */
    String getShareUrl(SdkContext sdkContext, String page, String params);

    /**
     * 添加分享（邀请好友）记录
     * @param sdkContext
     * @return
     */
    InvitationDTO addInvitationRecord(SdkContext sdkContext, Long shareId);

    /**
     * 查询邀请好友记录
     * @param sdkContext
     * @return
     */
    List<ShareDTO> findInvitationRecord(SdkContext sdkContext);

    /**
     * 查询分享结果
     * @param sdkContext
     * @return
     */
    boolean getInvitationResult(SdkContext sdkContext);

    /**
     * 默认回落url
     * @return
     */
    String getPreviewUrl(SdkContext sdkContext, String page);


}
