/*
 * Describes one task by its id and display name, with the list of prizes attached to it.
 */
package com.telnozo.activity.sdk.component.task.dto;

import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import lombok.Data;

import java.util.List;

/**
 * 任务配置
 */
@Data
public class TaskItem {
    private String id;
    private String name;
    private List<PrizeDTO> prizes;
}
