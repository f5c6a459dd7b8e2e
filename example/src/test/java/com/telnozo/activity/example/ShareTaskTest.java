/*
 * Covers sharing and tasks. A visit through s1's share link by s2 redirects to the allowed target
 * and rewards s1 exactly once. Tasks t1 and t2 can each be completed once, through done or doTask,
 * and each pays its prize.
 */
package com.telnozo.activity.example;

import com.jayway.jsonpath.JsonPath;
import com.telnozo.activity.stubs.PrizeApiStub;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

class ShareTaskTest extends JobTest {

    @Autowired
    PrizeApiStub prizeApi;

    @Test
    void aFirstVisitThroughTheShareLinkRewardsTheSharer() throws Exception {
        String share = get("/share/get?userId=s1").andExpect(jsonPath("$.shareTitle").value("一起来抽奖"))
                .andExpect(jsonPath("$.shareImage").value("/static/share.png"))
                .andReturn().getResponse().getContentAsString();
        String url = JsonPath.read(share, "$.shareUrl");
        // The share URL is this fixed prefix followed by a numeric share id.
        assertEquals("http://localhost:8080/share/index?shareId=", url.replaceAll("\\d+$", ""));
        // The visit path is made relative for MockMvc; the target comes from the to parameter
        // appended after it.
        String visit = url.replace("http://localhost:8080", "") + "&userId=s2&to=";
        get(visit + "/somewhere").andExpect(redirectedUrl("/somewhere"));
        // The reward may land after the response, so the test polls the stub's wins for s1 up to
        // 50 times at 100 ms each.
        for (int i = 0; i < 50 && !prizeApi.wins.containsKey("s1"); i++) {
            Thread.sleep(100);
        }
        get("/share/record?userId=s1").andExpect(jsonPath("$[*].userId", contains("s2")));
        get(visit + "http://localhost:8080/other").andExpect(redirectedUrl("http://localhost:8080/other"));
        get(visit + "http://elsewhere.test/x").andExpect(refused("跳转地址不合法"));
        get("/share/index?userId=s2&shareId=999&to=/x").andExpect(refused("分享不存在"));
        // The pause lets any reward from the repeated visits arrive before the test asserts that
        // s1 holds exactly one.
        Thread.sleep(200);
        assertEquals("邀请奖励", prizeApi.wins.get("s1").get(0).getPrize().getName());
        assertEquals(1, prizeApi.wins.get("s1").size());
        get("/share/record?userId=s1").andExpect(jsonPath("$.length()").value(1));
    }

    @Test
    void aTaskIsDoneOnceAndGivesItsPrize() throws Exception {
        get("/task/query?userId=t1").andExpect(jsonPath("$[*].done", contains(false, false)));
        post("/task/done?userId=t1&taskId=t1").andExpect(jsonPath("$.taskId").value("t1"))
                .andExpect(jsonPath("$.prize.prize.name").value("浏览奖励"));
        get("/task/query?userId=t1").andExpect(jsonPath("$[*].done", contains(true, false)));
        // A completed task cannot be done again, and an unknown task id is refused.
        post("/task/done?userId=t1&taskId=t1").andExpect(refused("任务已完成"));
        post("/task/done?userId=t1&taskId=t9").andExpect(refused("任务未找到"));
        // doTask also completes a task and pays its prize, after which both entries in the list
        // show done.
        post("/task/doTask?userId=t1&taskId=t2").andExpect(jsonPath("$.prize.prize.name").value("关注奖励"));
        post("/task/doTask?userId=t1&taskId=t2").andExpect(refused("任务已完成"));
        assertEquals(List.of(true, true), JsonPath.read(get("/task/query?userId=t1").andReturn().getResponse().getContentAsString(), "$[*].done"));
    }
}
