/*
 * The two tracking log types that a LogBuried annotation can name.
 */
package com.telnozo.activity.sdk.common.annotation.log;

/**
 * 埋点类型
 */
public enum LogEnum {
    D403,
    D404
}
