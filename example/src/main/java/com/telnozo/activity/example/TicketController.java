/*
 * Serves the ticket-based lottery under /ticket. Its config is a LotteryForm, the same type the
 * plain lottery uses, read fresh from forms/ticket.json on each call.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.component.lottery.TicketLotteryController;
import com.telnozo.activity.sdk.component.lottery.dto.LotteryForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ticket")
public class TicketController extends TicketLotteryController {

    @Override
    protected LotteryForm getConfig() {
        return Forms.read("ticket", LotteryForm.class);
    }
}
