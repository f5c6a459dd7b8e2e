/*
 * Kinds of form input that a FormItem declares. The names mix spellings, and Enum.valueOf matches
 * them exactly, case included.
 */
package com.telnozo.activity.sdk.common.annotation.form;

/**
 * 表单项类型
 */
public enum ItemType {
    NumberLimit,
    digit,
    Upload,
    Switch,
    RichText,
    PrizeList,
    Table,
    select,
    text,
    Image
}
