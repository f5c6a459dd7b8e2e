/*
 * Reports a task's id and name, plus a boxed Boolean done flag that may be null.
 */
package com.telnozo.activity.sdk.component.task.dto;

import lombok.Data;

/**
 * 任务状态
 */
@Data
public class TaskVO {
    private String id;
    private String name;
    private Boolean done;
}
