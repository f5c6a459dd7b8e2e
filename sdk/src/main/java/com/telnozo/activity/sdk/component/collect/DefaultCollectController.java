/*
 * Base web controller for a card-collecting activity that forwards each request to the injected
 * CollectApi, along with the request context and the form returned by getForm. Subclasses supply
 * only that form. The query method answers GET requests, while collect and exchange answer POST
 * requests and are tagged for LogBuried logging.
 */
package com.telnozo.activity.sdk.component.collect;

import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.annotation.log.LogBuried;
import com.telnozo.activity.sdk.common.annotation.log.LogEnum;
import com.telnozo.activity.sdk.common.prize.dto.PrizeResultDTO;
import com.telnozo.activity.sdk.component.collect.dto.CardResultVO;
import com.telnozo.activity.sdk.component.collect.dto.CollectForm;
import com.telnozo.activity.sdk.component.collect.dto.CollectVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

public abstract class DefaultCollectController {
    private static final Logger log = LoggerFactory.getLogger(DefaultCollectController.class);
    @Autowired
    private CollectApi collectApi;

    /**
     * Called on every request before delegating, so each call gets the form as the subclass
     * returns it at that moment.
     */
    protected abstract CollectForm getForm();

    @GetMapping
    public CardResultVO query(SdkContext sdkContext) {
        return collectApi.query(sdkContext, getForm());
    }

    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public CollectVO collect(SdkContext sdkContext) {
        return collectApi.collect(sdkContext, getForm());
    }

    @LogBuried(type = {LogEnum.D403, LogEnum.D404})
    @PostMapping
    public PrizeResultDTO exchange(SdkContext sdkContext) {
        return collectApi.exchange(sdkContext, getForm());
    }
}
