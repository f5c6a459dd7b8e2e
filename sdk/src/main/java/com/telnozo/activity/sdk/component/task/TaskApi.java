/*
 * Declares a request API for tasks, where lookups take a caller-supplied list of task items (and a
 * task id for single lookups) and performing one task returns a task result.
 */
package com.telnozo.activity.sdk.component.task;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.component.task.dto.TaskItem;
import com.telnozo.activity.sdk.component.task.dto.TaskResult;
import com.telnozo.activity.sdk.component.task.dto.TaskVO;

import java.util.List;

public interface TaskApi extends ReqApi {

    TaskItem query(String taskId, List<TaskItem> taskItems);

    List<TaskVO> queryList(List<TaskItem> taskItems);

    TaskResult doTask(TaskItem item);

    /**
     * Deprecated, like the two methods below it; query has the same parameters as queryTask.
     */
    @Deprecated
    TaskItem queryTask(String taskId, List<TaskItem> taskItems);
    @Deprecated
    List<TaskItem> queryTaskStatus(List<TaskItem> taskItems);
    @Deprecated
    boolean setTaskStatus(TaskItem item, Long gameId);

}
