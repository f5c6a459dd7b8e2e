/*
 * Serves the SDK's sharing routes under /share. Its getForm override supplies a ShareForm that is
 * read from forms/share.json anew on each call.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.component.share.DefaultShareController;
import com.telnozo.activity.sdk.component.share.dto.ShareForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/share")
public class ShareController extends DefaultShareController {

    @Override
    protected ShareForm getForm() {
        return Forms.read("share", ShareForm.class);
    }
}
