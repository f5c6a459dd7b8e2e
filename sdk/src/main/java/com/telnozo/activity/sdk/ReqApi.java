package com.telnozo.activity.sdk;

/**
 * 平台接口标记，实现由活动平台在运行时提供
 */
public interface ReqApi {
}
