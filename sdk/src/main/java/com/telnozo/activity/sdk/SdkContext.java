package com.telnozo.activity.sdk;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import javax.servlet.http.HttpServletResponse;

/**
 * 请求上下文
 */
@Data
public class SdkContext {
    /**
     * 当前用户
     */
    private String userID;
    /**
     * 当前请求的响应，不参与 JSON 序列化
     */
    @JSONField(serialize = false)
    private HttpServletResponse httpServletResponse;
}
