/*
 * Constants shared by the answer component: its component id, a Long ceiling, and the default
 * number of rank-list rows.
 */
package com.telnozo.activity.sdk.common;

public class ProjectBizConstant {

    /**
     * 组件 answer
     */
    public static final String ANSWER_COMPONENT_ID = "answer";

    public static final Long MAX_LONG_VALUE = Long.MAX_VALUE;

    /**
     * 答题活动排行榜 默认查询的数量
     */
    public static final Integer ANSWER_RANK_LIMIT = 999;

}
