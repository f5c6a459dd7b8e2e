/*
 * Interface for game play records. Its methods start a record, advance it with next, and finish it
 * with submit. They also read records by one id, by a list of ids or by page, and update a
 * record's state, keyed JSON and extra data. The start overloads return a Long, the same type the
 * lookup and update methods take as id.
 */
package com.telnozo.activity.sdk.component.game;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.common.dto.JoinRecordDTO;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.component.game.dto.GameRecordQuery;
import com.telnozo.activity.sdk.component.game.dto.GameRecordVO;
import com.telnozo.activity.sdk.component.game.dto.NextRequest;
import com.telnozo.activity.sdk.component.game.dto.StartRequest;
import com.telnozo.activity.sdk.component.game.dto.SubmitRequest;

import java.util.List;
import java.util.Map;

public interface GameRecordApi extends ReqApi {

    Long start();


    Long start(StartRequest request);

    /**
     * Asynchronous counterpart of start with a request.
     */
    Long startAsync(StartRequest request);

    void next(NextRequest request);
    void nextAsync(NextRequest request);



    boolean submit(SubmitRequest request);


    JoinRecordDTO query(Long id);

    GameRecordVO findById(Long id);

    SdkPage<GameRecordVO> findPage(GameRecordQuery query);


    /**
     * Results come back in a map keyed by Long.
     */
    Map<Long, GameRecordVO> findByIds(List<Long> ids);


    boolean setState(Long id, String state, JSONObject json);


    /**
     * Same as the three-argument form, but with no JSONObject.
     */
    boolean setState(Long id, String state);

    /**
     * Takes the JSON as a String under a key, whereas setExtra takes a JSONObject.
     */
    boolean setJson(Long id,String key, String json) ;

    boolean setExtra(Long id,  JSONObject extra) ;
}
