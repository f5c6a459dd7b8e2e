/*
 * Runtime-retained field annotation for a back-office table column. Only title is required; unless
 * set, the column is shown in the table, is not searchable and has an empty value type.
 */
package com.telnozo.activity.sdk.common.annotation.form;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 后台数据表格列
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProColumn {
    String title();

    boolean hideInTable() default false;

    String valueType() default "";

    boolean search() default false;
}
