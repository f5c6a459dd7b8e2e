/*
 * Serves the SDK's check-in routes under /checkin. Its getConfig override returns a CheckInForm
 * that is read fresh from forms/checkin.json on every call, with nothing cached.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.ctrl.DefaultCheckInController;
import com.telnozo.activity.sdk.component.checkin.dto.CheckInForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/checkin")
public class CheckInController extends DefaultCheckInController {

    @Override
    protected CheckInForm getConfig() {
        return Forms.read("checkin", CheckInForm.class);
    }
}
