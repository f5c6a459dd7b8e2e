/*
 * Serves the SDK's answer routes under /answer. Its getConfig override supplies a SubjectForm that
 * is parsed again from forms/answer.json each time it is asked for.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.ctrl.DefaultAnswerController;
import com.telnozo.activity.sdk.component.answer.dto.SubjectForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/answer")
public class AnswerController extends DefaultAnswerController {

    @Override
    protected SubjectForm getConfig() {
        return Forms.read("answer", SubjectForm.class);
    }
}
