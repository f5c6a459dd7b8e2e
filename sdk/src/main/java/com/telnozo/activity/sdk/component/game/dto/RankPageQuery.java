/*
 * Paging query for ranking lists that turns the page number and size into start and end indexes,
 * unless either index is set explicitly.
 */
package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@Data
@EqualsAndHashCode(callSuper = true)
public class RankPageQuery extends SdkPageQuery {
    private Long startIdx;
    private Long endIdx;
    private SortType sort;

    public Long getStartIdx() {
        // The long cast makes the product use long arithmetic. Page 3 of size 20 gives 40, and the
        // end index then defaults to 60.
        var s = (long) (super.getCurrent() - 1) * super.getPageSize();
        return this.startIdx == null ? s : this.startIdx;
    }

    public Long getEndIdx() {
        var e = this.getStartIdx() + super.getPageSize();
        return this.endIdx == null ? e : this.endIdx;
    }

}
