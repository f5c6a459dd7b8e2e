/*
 * Serves the SDK's task routes under /task. It supplies the task list from forms/tasks.json, which
 * is a JSON array rather than a single form object.
 */
package com.telnozo.activity.example;

import com.alibaba.fastjson.TypeReference;
import com.telnozo.activity.sdk.component.task.dto.TaskItem;
import com.telnozo.activity.sdk.ctrl.DefaultTaskController;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.List;

@RestController
@RequestMapping("/task")
public class TaskController extends DefaultTaskController {

    @Override
    protected List<TaskItem> getTasks() {
        // The anonymous TypeReference subclass keeps the full List<TaskItem> type, so fastjson
        // builds TaskItem elements rather than generic JSON objects.
        return Forms.read("tasks", new TypeReference<List<TaskItem>>() {
        }.getType());
    }
}
