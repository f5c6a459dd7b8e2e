package com.telnozo.activity.sdk.common.rank;

import com.alibaba.fastjson.JSONObject;
import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.common.rank.dto.ActivityRankRecordDTO;

import java.util.List;

/**
 * A board is identified by component id plus activity id, and partnerId names one entry on it.
 * extraData may be null, and callers are expected to submit their best score.
 */
public interface ActivityRankApi extends ReqApi {

    /**
     * 提交排行 选择提交最优分数即可该分数
     *
     * @param componentId 组件id
     * @param activityId  活动id
     * @param partnerId   参与id
     * @param score       分数
     * @param extraData   额外的数据 ，可空
     */
    void submitRank(String componentId, String activityId, Long partnerId, Long score, JSONObject extraData);


    /**
     * 获得我的排名
     *
     * @param componentId 组件id
     * @param activityId  活动id
     * @param partnerId   参与id
     * @return 用户排名数据
     */
    ActivityRankRecordDTO findUserRank(String componentId, String activityId, Long partnerId);


    /**
     * 查询排行榜
     *
     * @param componentId 组件id
     * @param activityId  活动id
     * @param limit       数量
     * @return 排行榜数据
     */
    List<ActivityRankRecordDTO> findTopN(String componentId, String activityId, Integer limit);

}
