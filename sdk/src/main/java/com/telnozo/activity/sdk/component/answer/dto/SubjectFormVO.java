package com.telnozo.activity.sdk.component.answer.dto;

import com.telnozo.activity.sdk.common.dto.QueryVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 答题配置查询结果
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class SubjectFormVO extends QueryVO {
}
