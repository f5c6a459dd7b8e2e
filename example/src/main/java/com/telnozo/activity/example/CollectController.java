/*
 * Serves the SDK's card-collecting routes under /collect. Its getForm override hands back a
 * CollectForm that is parsed from forms/collect.json on every call.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.component.collect.DefaultCollectController;
import com.telnozo.activity.sdk.component.collect.dto.CollectForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/collect")
public class CollectController extends DefaultCollectController {

    @Override
    protected CollectForm getForm() {
        return Forms.read("collect", CollectForm.class);
    }
}
