/*
 * Loads a named config from the classpath folder /forms and binds it with fastjson to the
 * requested type. Nothing is cached, so each call reads the file again.
 */
package com.telnozo.activity.example;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;

/**
 * 读取 forms/&lt;name&gt;.json 中的配置表单，每次调用都重新读取
 */
public final class Forms {

    private Forms() {
    }

    public static <T> T read(String name, Type type) {
        try (InputStream in = Forms.class.getResourceAsStream("/forms/" + name + ".json")) {
            return JSON.parseObject(in, type);
        } catch (IOException e) {
            // An I/O failure while reading or closing the stream is rethrown unchecked, so the
            // getConfig and getForm overrides need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
