/*
 * 活动平台的替身（stand-in）：任务组件，按用户记下完成的任务。
 */
package com.telnozo.activity.stubs;

import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.component.task.TaskApi;
import com.telnozo.activity.sdk.component.task.dto.TaskItem;
import com.telnozo.activity.sdk.component.task.dto.TaskResult;
import com.telnozo.activity.sdk.component.task.dto.TaskVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@Component
public class TaskApiStub implements TaskApi {

    @Autowired
    private Platform platform;

    @Autowired
    private PrizeApiStub prizeApi;

    private final Map<String, Set<String>> done = new ConcurrentHashMap<>();

    @Override
    public TaskItem query(String taskId, List<TaskItem> taskItems) {
        return taskItems.stream().filter(item -> item.getId().equals(taskId)).findFirst().orElse(null);
    }

    @Override
    public List<TaskVO> queryList(List<TaskItem> taskItems) {
        Set<String> done = done();
        return taskItems.stream().map(item -> {
            TaskVO vo = new TaskVO();
            vo.setId(item.getId());
            vo.setName(item.getName());
            vo.setDone(done.contains(item.getId()));
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public TaskResult doTask(TaskItem item) {
        AssertUtils.isFalse(done().add(item.getId()), "任务已完成");
        TaskResult result = new TaskResult();
        result.setTaskId(item.getId());
        result.setPrize(prizeApi.draw(null, item.getPrizes(), null));
        return result;
    }

    private Set<String> done() {
        return done.computeIfAbsent(platform.user(null), user -> ConcurrentHashMap.newKeySet());
    }

    @Override
    public TaskItem queryTask(String taskId, List<TaskItem> taskItems) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<TaskItem> queryTaskStatus(List<TaskItem> taskItems) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setTaskStatus(TaskItem item, Long gameId) {
        throw new UnsupportedOperationException();
    }
}
