/*
 * Runtime-retained method annotation naming the tracking log types as a LogEnum array, which must
 * be supplied at each use.
 */
package com.telnozo.activity.sdk.common.annotation.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 埋点日志
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LogBuried {
    LogEnum[] type();
}
