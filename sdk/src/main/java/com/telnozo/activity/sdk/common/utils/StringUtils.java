/*
 * Null-tolerant emptiness check; a string of spaces counts as not empty.
 */
package com.telnozo.activity.sdk.common.utils;

/**
 * string utils
 */
public class StringUtils {

    /**
     * null 或空字符串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
