/*
 * Serves the SDK's leaderboard routes under /rank. Its getConfig override supplies a RankForm that
 * is parsed again from forms/rank.json on every call.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.ctrl.DefaultRankController;
import com.telnozo.activity.sdk.component.game.dto.RankForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rank")
public class RankController extends DefaultRankController {

    @Override
    protected RankForm getConfig() {
        return Forms.read("rank", RankForm.class);
    }
}
