/*
 * Platform interface whose query returns the current activity's details as a ProjectDTO.
 */
package com.telnozo.activity.sdk.common;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.common.dto.ProjectDTO;

/**
 * 活动信息接口
 */
public interface ProjectApi extends ReqApi {
    ProjectDTO query();
}
