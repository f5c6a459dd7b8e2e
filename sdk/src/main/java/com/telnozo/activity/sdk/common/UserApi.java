/*
 * Platform interface for the current user: query returns the user, and queryCredits returns the
 * balance of one credits type, held as a string.
 */
package com.telnozo.activity.sdk.common;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.common.dto.CreditsDTO;
import com.telnozo.activity.sdk.common.dto.UserDTO;

/**
 * 当前用户接口
 */
public interface UserApi extends ReqApi {
    UserDTO query();

    /**
     * 查询用户某种积分的余额
     */
    CreditsDTO queryCredits(String creditsType);
}
