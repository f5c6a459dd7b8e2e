/*
 * Base class for the example's tests. It starts the whole application with MockMvc and adds the
 * two test-only controllers. All subclasses share one configuration and therefore one cached
 * context, so data persists across tests, which is why each test uses its own user ids. The
 * helpers send GET and POST requests, and refused matches a rejected request.
 */
package com.telnozo.activity.example;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The example app on the platform stand-in, called through its routes.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Import({CheckInTest.AccumulativeCheckInController.class, GameRankTest.AutoRankController.class})
abstract class JobTest {

    @Autowired
    MockMvc mvc;

    ResultActions get(String url) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.get(url));
    }

    ResultActions post(String url) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post(url));
    }

    // This variant marks the body as JSON, so handlers that bind a JSON request body can read it.
    ResultActions post(String url, String json) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    // A refusal is a 400 response whose JSON message field equals the given text exactly.
    static ResultMatcher refused(String message) {
        return ResultMatcher.matchAll(status().isBadRequest(), jsonPath("$.message").value(message));
    }
}
