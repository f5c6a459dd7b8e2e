/*
 * Runtime-retained method annotation carrying a cron expression. The value has no default, so
 * every use must supply one.
 */
package com.telnozo.activity.sdk.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定时任务，value 为 cron 表达式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Crontab {
    String value();
}
