/*
 * Holds an invited user's id together with a java.util.Date time value.
 */
package com.telnozo.activity.sdk.component.share.dto;

import lombok.Data;

import java.util.Date;

/**
 * 被邀请的好友
 */
@Data
public class ShareDTO {
    private String userId;
    private Date time;
}
