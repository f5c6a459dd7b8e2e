/*
 * Serves the SDK's plain lottery routes under /lottery. Its getConfig override supplies a
 * LotteryForm that is read fresh from forms/lottery.json every time.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.component.lottery.DefaultLotteryController;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/lottery")
public class LotteryController extends DefaultLotteryController {

    @Override
    protected LotteryForm getConfig() {
        return Forms.read("lottery", LotteryForm.class);
    }
}
