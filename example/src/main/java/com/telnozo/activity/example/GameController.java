/*
 * Serves the SDK's game routes under /game. Its getConfig override supplies a GameForm that is
 * parsed again from forms/game.json on each call.
 */
package com.telnozo.activity.example;

import com.telnozo.activity.sdk.ctrl.DefaultGameController;
import com.telnozo.activity.sdk.component.game.dto.GameForm;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/game")
public class GameController extends DefaultGameController {

    @Override
    protected GameForm getConfig() {
        return Forms.read("game", GameForm.class);
    }
}
