/*
 * Plays games and ranks the results. Each helper submit starts a game and posts its score. Scores
 * of 90 and 70 win the game prize, while 30 and 0 only get thanks. Every submission goes on the
 * board, so one user can hold two places. The board is then drawn manually once, and the prizes
 * each user won are read from the stub's wins map.
 */
package com.telnozo.activity.example;

import com.jayway.jsonpath.JsonPath;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.component.game.dto.RankForm;
import com.telnozo.activity.sdk.ctrl.DefaultRankController;
import com.telnozo.activity.stubs.PrizeApiStub;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.List;
import java.util.stream.Collectors;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class GameRankTest extends JobTest {

    /**
     * The example's board set to open by itself; with the board off, its scheduled draw does nothing.
     */
    @RestController
    @RequestMapping("/rank-auto")
    static class AutoRankController extends DefaultRankController {
        @Override
        protected RankForm getConfig() {
            RankForm form = Forms.read("rank", RankForm.class);
            form.setOpenType("auto");
            form.setRank(false);
            return form;
        }
    }

    /**
     * This is the injected stub whose wins map, keyed by user id, records every prize result it
     * hands out.
     */
    @Autowired
    PrizeApiStub prizeApi;

    @Test
    void queryShowsTheForm() throws Exception {
        get("/game/query?userId=g0").andExpect(jsonPath("$.credits").value(5))
                .andExpect(jsonPath("$.prizes[0].name").value("游戏红包"))
                .andExpect(jsonPath("$.lastJoinNumber").value(10)).andExpect(jsonPath("$.lastFreeNumber").value(2));
        get("/rank/query").andExpect(jsonPath("$.rank").value(true)).andExpect(jsonPath("$.prize.length()").value(2));
    }

    @Test
    void scoresGoOnTheBoardWhichPaysOutOnce() throws Exception {
        submit("g1", 90).andExpect(jsonPath("$.status").value("Success")).andExpect(jsonPath("$.prize.name").value("游戏红包"));
        submit("g2", 70).andExpect(jsonPath("$.status").value("Success"));
        submit("g3", 30).andExpect(jsonPath("$.status").value("Success_Thanks"));
        submit("g4", 0).andExpect(jsonPath("$.status").value("Success_Thanks"));
        // Starting a second game spends g1's last free turn, leaving 0.
        String started = post("/game/start?userId=g1").andExpect(jsonPath("$.lastFreeNumber").value(0))
                .andReturn().getResponse().getContentAsString();
        String body = "{\"id\":" + JsonPath.read(started, "$.id") + ",\"score\":80}";
        // A game id belongs to the user who started it. Another user's submit is refused with the
        // same message as a repeat submit.
        post("/game/submit?userId=g2", body).andExpect(refused("已经提交过了，请勿重复提交"));
        post("/game/submit?userId=g1", body).andExpect(status().isOk());
        post("/game/submit?userId=g1", body).andExpect(refused("已经提交过了，请勿重复提交"));

        // The top three are 90, 80 and 70. g1 appears twice because each submission is its own
        // board entry.
        post("/rank/top?userId=g1&limit=3").andExpect(jsonPath("$[*].score", contains(90, 80, 70)))
                .andExpect(jsonPath("$[*].userId", contains("g1", "g1", "g2")));
        // There are 5 entries in all (90, 80, 70, 30, 0). Page 2 with size 2 holds 70 and 30, and
        // its first row has rank 3.
        post("/rank/page?userId=g1", "{\"current\":2,\"pageSize\":2}").andExpect(jsonPath("$.total").value(5))
                .andExpect(jsonPath("$.list[*].score", contains(70, 30))).andExpect(jsonPath("$.list[0].rank").value(3));
        post("/rank/auto").andExpect(status().isOk());
        // A board configured to open by itself refuses a manual open.
        post("/rank-auto/open").andExpect(refused("不是人工开奖"));
        post("/rank/open").andExpect(status().isOk());
        // Wins are listed in the order they were recorded. g1 has two game prizes, then the
        // champion prize and the top-three prize. g4 won nothing, which shows as "[]".
        assertEquals("[游戏红包, 游戏红包, 冠军奖, 前三奖]", won("g1"));
        assertEquals("[游戏红包, 前三奖]", won("g2"));
        assertEquals("[]", won("g4"));
        // A board opens only once; a second open is refused.
        post("/rank/open").andExpect(refused("已开奖"));
    }

    private ResultActions submit(String user, int score) throws Exception {
        String started = post("/game/start?userId=" + user).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return post("/game/submit?userId=" + user, "{\"id\":" + JsonPath.read(started, "$.id") + ",\"score\":" + score + "}");
    }

    /**
     * Returns the prize names as a list string, or "[]" when the user has no wins.
     */
    private String won(String user) {
        return prizeApi.wins.getOrDefault(user, List.of()).stream()
                .map(PrizeResultDTO::getPrize).map(prize -> prize.getName()).collect(Collectors.toList()).toString();
    }
}
