/*
 * Response of DefaultShareController.get: three fields copied from ShareForm plus the share link.
 */
package com.telnozo.activity.sdk.component.share.dto;

import lombok.Data;

@Data
public class ShareVO {
    //分享标题
    private String shareTitle;

    //分享描述
    private String shareSubTitle;

    //分享图片
    private String shareImage;

    //分享链接
    private String shareUrl;

}
