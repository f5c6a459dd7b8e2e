/*
 * Describes one row of an answer-activity report that is used both for the ProColumn table and
 * search setup and for Excel export. day and time carry ProColumn settings but are excluded from
 * the sheet, and dateScope is exported as text only. The credit getters pass the stored strings
 * through NumberUtils before returning them.
 */
package com.telnozo.activity.sdk.component.answer.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.telnozo.activity.sdk.common.annotation.form.ProColumn;
import com.telnozo.activity.sdk.common.utils.NumberUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class AnswerReportVO {
    @ProColumn(title = "日期")
    @ExcelIgnore
    private Date day;
    /**
     * Marked hidden in the table, searchable and of value type dateRange, so it acts as a query
     * field; Excel skips it and relies on the dateScope text.
     */
    @ProColumn(title = "时间区间", hideInTable = true, valueType = "dateRange", search = true)
    @ExcelIgnore
    private Date time;
    @ExcelProperty(value = "时间范围")
    private String dateScope;
    @ProColumn(title = "活动ID")
    @ExcelProperty(value = "活动ID")
    private String projectId;
    @ProColumn(title = "活动名称")
    @ExcelProperty(value = "活动名称")
    private String projectName;
    @ProColumn(title = "渠道")
    @ExcelProperty(value = "渠道")
    private String channel;
    /**
     * Counters start at 0L, so a row with no recorded activity reports zero instead of null.
     */
    @ProColumn(title = "访问PV")
    @ExcelProperty(value = "访问PV")
    private Long pv = 0L;
    @ProColumn(title = "访问UV")
    @ExcelProperty(value = "访问UV")
    private Long uv = 0L;
    @ProColumn(title = "参与PV")
    @ExcelProperty(value = "参与PV")
    private Long joinNumber = 0L;
    @ProColumn(title = "参与UV")
    @ExcelProperty(value = "参与UV")
    private Long joinPerson = 0L;
    /**
     * Credit totals are held as strings defaulting to "0" and are read through the getters below.
     */
    @ProColumn(title = "消耗积分")
    @ExcelProperty(value = "消耗积分")
    private String credits = "0";
    @ProColumn(title = "发放积分")
    @ExcelProperty(value = "发放积分")
    private String addCredits = "0";
    @ProColumn(title = "答题正确率")
    @ExcelProperty(value = "答题正确率")
    private String passRate;

    /**
     * Lombok does not generate a getter that is already written, so callers of getCredits get the
     * value passed through NumberUtils.toPlainString.
     */
    public String getCredits() {
        return NumberUtils.toPlainString(credits);
    }

    public String getAddCredits() {
        return NumberUtils.toPlainString(addCredits);
    }
}
