/*
 * Pairs a completed task's id with the prize result that was awarded for it.
 */
package com.telnozo.activity.sdk.component.task.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import lombok.Data;

/**
 * 完成任务结果
 */
@Data
public class TaskResult {
    private String taskId;
    private PrizeResultDTO prize;
}
