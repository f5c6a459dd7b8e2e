package com.telnozo.activity.sdk.common;

import com.telnozo.activity.sdk.ReqApi;

/**
 * 键值存储接口
 */
public interface KvApi extends ReqApi {
}
