/*
 * Per-user adoption state: an id, the feed count, the growth target, a received flag and the
 * credit balance.
 */
package com.telnozo.activity.sdk.component.adoptive.dto;

import lombok.Data;

/**
 * 认养查询结果
 */
@Data
public class AdoptiveQueryVO {
    private Long id;
    private Long feedNum;
    private Long growth;
    private Boolean received;
    private String userCredits;
}
