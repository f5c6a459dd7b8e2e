package com.telnozo.activity.sdk.component.share.dto;

import lombok.Data;

/**
 * 邀请记录结果
 */
@Data
public class InvitationDTO {
    /**
     * 是否首次邀请
     */
    private boolean first;
    /**
     * 分享人
     */
    private String shareUserId;
}
