/*
 * Exposes a fixed task list, supplied by a subclass through getTasks(), as web endpoints that list
 * the tasks and complete one by id through the injected TaskApi. Both done and doTask lead to the
 * same lookup-then-complete path, and the request context is accepted but not passed on to
 * TaskApi.
 */
package com.telnozo.activity.sdk.ctrl;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.task.TaskApi;
import com.telnozo.activity.sdk.component.task.dto.TaskItem;
import com.telnozo.activity.sdk.component.task.dto.TaskResult;
import com.telnozo.activity.sdk.component.task.dto.TaskVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class DefaultTaskController {
    private static final Logger log = LoggerFactory.getLogger(DefaultTaskController.class);


    /**
     * 任务Api
     */
    @Autowired
    private TaskApi api;

    protected abstract List<TaskItem> getTasks();


    /**
     * 获取任务列表
     */
    @GetMapping
    public List<TaskVO> query() {
        return api.queryList(getTasks());
    }
    /**
     * 完成任务
     */
    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public TaskResult done(SdkContext context, @RequestParam("taskId") String taskId) {
        // The id is resolved only against the list getTasks() returns for this call, so tasks
        // outside that list cannot be completed here.
        TaskItem task = api.query(taskId, getTasks());
        AssertUtils.isNull(task, "任务未找到");
        return api.doTask(task);
    }
    @PostMapping
    public TaskResult doTask(SdkContext context, @RequestParam("taskId") String taskId) {
        // Calls done directly on this instance rather than repeating its lookup and completion
        // steps.
        return done(context,taskId);
    }

}
