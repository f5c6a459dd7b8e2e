/*
 * Paging input that defaults to page 1 with 10 items; its sort constants are the lowercase names
 * asc and desc.
 */
package com.telnozo.activity.sdk.common.dto;

import lombok.Data;

/**
 * 分页查询
 */
@Data
public class SdkPageQuery {
    private Integer current = 1;
    private Integer pageSize = 10;
    private SortType sort;

    public enum SortType {
        asc,
        desc
    }
}
