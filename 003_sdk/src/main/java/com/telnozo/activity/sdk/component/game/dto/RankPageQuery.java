package com.telnozo.activity.sdk.component.game.dto;

import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import lombok.Data;

@Data
public class RankPageQuery extends SdkPageQuery {

    private Long startIdx;

    private Long endIdx;

    private SortType sort;

    // Defaults to the first index of the current page when not set explicitly
    public Long getStartIdx() {
        // Multiplication happens in long; page 3 with page size 20 gives 40.
        long startIdx = (long) (super.getCurrent() - 1) * super.getPageSize();
        return this.startIdx == null ? startIdx : this.startIdx;
    }

    // Defaults to one page after the start index when not set explicitly
    public Long getEndIdx() {
        // Builds on getStartIdx(), so an explicit startIdx also moves this default end.
        long endIdx = this.getStartIdx() + super.getPageSize();
        return this.endIdx == null ? endIdx : this.endIdx;
    }

    @Override
    public SortType getSort() {
        return sort;
    }
}
