/*
 * Static guard helpers that throw SdkRuntimeException with the caller's message when their
 * condition holds, so callers pass the condition that must not happen.
 */
package com.telnozo.activity.sdk.common.utils;

import com.telnozo.activity.sdk.common.exception.SdkRuntimeException;

/**
 * 断言工具，条件成立时抛出错误码为 "2001" 的异常
 */
public class AssertUtils {

    /**
     * <b>说明：判断字符串是否为空，为空抛出异常</b></br>
     */
    public static void isBlank(String str, String message) {
        // The empty test is whatever StringUtils.isEmpty decides.
        if (StringUtils.isEmpty(str)) {
            throw new SdkRuntimeException("2001", message);
        }
    }


    /**
     * <b>说明：判断是否为null,null抛出异常</b></br>
     */
    public static void isNull(Object obj, String message) {
        if (obj == null) {
            throw new SdkRuntimeException("2001", message);
        }
    }

    /**
     * <b>说明：判断是否为false,false抛出异常</b></br>
     */
    public static void isFalse(boolean obj, String message) {
        // Throws when the flag is false, the reverse of isTrue.
        if (!obj) {
            throw new SdkRuntimeException("2001", message);
        }
    }

    /**
     * <b>说明：判断是否为true,true抛出异常</b></br>
     */
    public static void isTrue(boolean obj, String message) {
        if (obj) {
            throw new SdkRuntimeException("2001", message);
        }
    }


}
