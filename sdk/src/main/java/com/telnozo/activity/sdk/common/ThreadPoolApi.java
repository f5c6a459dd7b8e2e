/*
 * Hands a Runnable to the platform to run; execute returns nothing, so callers get no result back.
 */
package com.telnozo.activity.sdk.common;

import com.telnozo.activity.sdk.ReqApi;

/**
 * 异步任务接口
 */
public interface ThreadPoolApi extends ReqApi {
    void execute(Runnable runnable);
}
