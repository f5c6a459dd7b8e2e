/*
 * Serves the SDK's adoption routes under /adoptive by overriding getForm, so every inherited
 * handler works from forms/adoptive.json, which is reread on each call.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.component.adoptive.DefaultAdoptiveController;
import com.telnozo.activity.sdk.component.adoptive.dto.AdoptiveForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/adoptive")
public class AdoptiveController extends DefaultAdoptiveController {

    @Override
    protected AdoptiveForm getForm() {
        return Forms.read("adoptive", AdoptiveForm.class);
    }
}
