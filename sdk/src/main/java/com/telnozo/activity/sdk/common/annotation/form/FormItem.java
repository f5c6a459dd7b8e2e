/*
 * Runtime-retained field annotation describing how a config field is entered in the form. The
 * ItemType must be given, required defaults to true, hiddenInColumn defaults to false, and every
 * text attribute, such as min, max, options and dependency, defaults to an empty string.
 */
package com.telnozo.activity.sdk.common.annotation.form;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置表单项
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FormItem {
    String label() default "";

    String placeholder() default "";

    ItemType type();

    boolean required() default true;

    String min() default "";

    String max() default "";

    String url() default "";

    String tooltip() default "";

    String options() default "";

    String dependency() default "";

    boolean hiddenInColumn() default false;
}
