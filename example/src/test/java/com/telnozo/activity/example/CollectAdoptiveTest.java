/*
 * Covers two SDK components through their routes. Collecting draws cards until the query says the
 * set is done, then an exchange takes one of each card for the set prize. Adoption starts a pet at
 * feedNum 0, feeds it until grown, and pays its prize once.
 */
package com.telnozo.activity.example;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class CollectAdoptiveTest extends JobTest {

    @Test
    void collectEveryCardThenExchangeOneOfEach() throws Exception {
        // Collection stops as soon as query reports done. The cap of 40 attempts ends the loop
        // even if done never turns true; the query right after the loop then fails.
        for (int i = 0; i < 40 && !isDone("k1"); i++) {
            post("/collect/collect?userId=k1").andExpect(status().isOk()).andExpect(jsonPath("$.card.num").isNumber());
        }
        get("/collect/query?userId=k1").andExpect(jsonPath("$.done").value(true))
                .andExpect(jsonPath("$.cards[*].name", contains("福", "禄")));
        // This snapshot of the card counts is taken before the exchange, so each count can be
        // checked to drop by exactly one.
        String before = get("/collect/query?userId=k1").andReturn().getResponse().getContentAsString();
        post("/collect/exchange?userId=k1").andExpect(status().isOk()).andExpect(jsonPath("$.prize.name").value("集齐大礼"));
        for (int card = 0; card < 2; card++) {
            int num = JsonPath.read(before, "$.cards[" + card + "].num");
            get("/collect/query?userId=k1").andExpect(jsonPath("$.cards[" + card + "].num").value(num - 1));
        }
        // A user with no cards is refused at exchange.
        post("/collect/exchange?userId=k2").andExpect(refused("卡片不足"));
    }

    private boolean isDone(String user) throws Exception {
        return JsonPath.read(get("/collect/query?userId=" + user).andReturn().getResponse().getContentAsString(), "$.done");
    }

    @Test
    void adoptionGrowsByFeedingAndGivesItsPrizeOnce() throws Exception {
        // A fresh adoption has been fed 0 times and needs a growth of 2.
        String adoption = get("/adoptive/query?userId=a1").andExpect(jsonPath("$.feedNum").value(0))
                .andExpect(jsonPath("$.growth").value(2)).andReturn().getResponse().getContentAsString();
        Object id = JsonPath.read(adoption, "$.id");
        // Claiming the prize before the pet has grown is refused.
        post("/adoptive/get?userId=a1&id=" + id).andExpect(refused("还没有长大"));
        // Each feed here is paid, and the user's balance reads "90" after the first one.
        post("/adoptive/feed?userId=a1&id=" + id).andExpect(jsonPath("$.feedNum").value(1))
                .andExpect(jsonPath("$.grown").value(false)).andExpect(jsonPath("$.userCredits").value("90"));
        // The second feed reaches the growth of 2. After that, further feeding is refused.
        post("/adoptive/feed?userId=a1&id=" + id).andExpect(jsonPath("$.grown").value(true));
        post("/adoptive/feed?userId=a1&id=" + id).andExpect(refused("已经长大了"));
        post("/adoptive/get?userId=a1&id=" + id).andExpect(jsonPath("$.prize.name").value("成年礼"));
        post("/adoptive/get?userId=a1&id=" + id).andExpect(refused("已经领取过了"));
        // The pet's id alone is not enough: another user is told no such pet exists.
        post("/adoptive/feed?userId=a2&id=" + id).andExpect(refused("没有这只宠物"));
    }
}
