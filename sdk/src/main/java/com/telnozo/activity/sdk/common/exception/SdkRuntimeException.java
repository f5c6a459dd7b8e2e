/*
 * Unchecked business error carrying an optional code beside its message; the one-argument
 * constructor leaves the code null.
 */
package com.telnozo.activity.sdk.common.exception;

import lombok.Getter;

/**
 * 业务异常
 */
@Getter
public class SdkRuntimeException extends RuntimeException {
    private final String code;

    public SdkRuntimeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public SdkRuntimeException(String message) {
        this(null, message);
    }
}
