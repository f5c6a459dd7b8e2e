/*
 * Holds one row of an activity report: per-project, per-channel visit, participation, credit and
 * winner figures, with titles for on-screen table columns and for Excel export headers; Lombok
 * generates accessors, equality and toString.
 */
package com.telnozo.activity.sdk.common.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.telnozo.activity.sdk.common.annotation.form.ProColumn;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ReportVO {

    /**
     * Shown in the table but left out of the Excel export.
     */
    @Getter
    @ProColumn(title = "日期")
    @ExcelIgnore
    private Date day;

    /**
     * Exported to Excel only, since it carries no table column title.
     */
    @Getter
    @ExcelProperty("时间范围")
    private String dateScope;

    @Getter
    @ProColumn(title = "活动ID")
    @ExcelProperty("活动ID")
    private String projectId;

    @Getter
    @ProColumn(title = "活动名称")
    @ExcelProperty("活动名称")
    private String projectName;

    @Getter
    @ProColumn(title = "渠道")
    @ExcelProperty("渠道")
    private String channel;

    /**
     * Counters start at zero, so a row with no recorded activity still shows 0 rather than null.
     */
    @Getter
    @ProColumn(title = "访问PV")
    @ExcelProperty("访问PV")
    private Long pv = 0L;

    @Getter
    @ProColumn(title = "访问UV")
    @ExcelProperty("访问UV")
    private Long uv = 0L;

    @Getter
    @ProColumn(title = "参与PV")
    @ExcelProperty("参与PV")
    private Long joinNumber = 0L;

    @Getter
    @ProColumn(title = "参与UV")
    @ExcelProperty("参与UV")
    private Long joinPerson = 0L;

    /**
     * Credit amounts are kept as text, defaulting to "0".
     */
    @Getter
    @ProColumn(title = "消耗积分")
    @ExcelProperty("消耗积分")
    private String credits = "0";

    @Getter
    @ProColumn(title = "发放积分")
    @ExcelProperty("发放积分")
    private String addCredits = "0";

    @Getter
    @ProColumn(title = "中奖人数")
    @ExcelProperty("中奖人数")
    private Long winNumber = 0L;
}
