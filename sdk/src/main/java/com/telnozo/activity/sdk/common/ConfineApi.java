package com.telnozo.activity.sdk.common;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.LimitDTO;

/**
 * 次数限制接口
 */
public interface ConfineApi extends ReqApi {
    /**
     * 用户剩余次数，限制为空时返回 null
     */
    Long getLimit(SdkContext ctx, LimitDTO limit);
}
