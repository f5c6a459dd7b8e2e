/*
 * 活动平台的替身（stand-in）：游戏记录，开始一局参与一次，提交的分数上排行榜。
 */
package com.telnozo.activity.stubs;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.common.dto.JoinRecordDTO;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.component.game.GameRecordApi;
import com.telnozo.activity.sdk.component.game.RankApi;
import com.telnozo.activity.sdk.component.game.dto.GameRecordQuery;
import com.telnozo.activity.sdk.component.game.dto.GameRecordVO;
import com.telnozo.activity.sdk.component.game.dto.NextRequest;
import com.telnozo.activity.sdk.component.game.dto.StartRequest;
import com.telnozo.activity.sdk.component.game.dto.SubmitRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Component
public class GameRecordApiStub implements GameRecordApi {

    @Autowired
    private Platform platform;

    @Autowired
    private RankApi rankApi;

    private final AtomicLong ids = new AtomicLong();

    /**
     * 记录 id -> 用户
     */
    private final Map<Long, String> owners = new ConcurrentHashMap<>();

    private final Map<Long, JSONObject> submitted = new ConcurrentHashMap<>();

    @Override
    public Long start(StartRequest request) {
        String user = platform.user(null);
        platform.takeTurn(user, request.getJoinLimit(), request.getFreeLimit(), request.getCredits());
        Long id = ids.incrementAndGet();
        owners.put(id, user);
        return id;
    }

    /**
     * 不存在、别人的或已提交过的记录返回 false
     */
    @Override
    public boolean submit(SubmitRequest request) {
        String user = platform.user(null);
        Long id = request.getId();
        if (id == null || !user.equals(owners.get(id)) || submitted.putIfAbsent(id, request.getJson()) != null) {
            return false;
        }
        rankApi.add(Platform.context(user), id, request.getJson().getLongValue("score"));
        return true;
    }

    @Override
    public Long start() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long startAsync(StartRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void next(NextRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void nextAsync(NextRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public JoinRecordDTO query(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GameRecordVO findById(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SdkPage<GameRecordVO> findPage(GameRecordQuery query) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Long, GameRecordVO> findByIds(List<Long> ids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setState(Long id, String state, JSONObject json) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setState(Long id, String state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setJson(Long id, String key, String json) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setExtra(Long id, JSONObject extra) {
        throw new UnsupportedOperationException();
    }
}
