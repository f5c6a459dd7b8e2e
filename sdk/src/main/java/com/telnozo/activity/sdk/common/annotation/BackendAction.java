/*
 * Runtime-retained method annotation marking a back-office action. Its name is an empty string
 * unless one is given.
 */
package com.telnozo.activity.sdk.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 后台操作
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BackendAction {
    String name() default "";
}
