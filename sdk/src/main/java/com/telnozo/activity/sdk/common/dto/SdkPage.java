/*
 * Generic page result that pairs a total count with the items of one page.
 */
package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

import java.util.List;

/**
 * 分页结果
 */
@Data
public class SdkPage<T> {
    private Long total;
    private List<T> list;
}
