/*
 * Decimal helpers for money and ratios, built on BigDecimal with ROUND_FLOOR at every rounding
 * step, so negative values round away from zero. Most arithmetic methods return 0 on a null
 * operand or zero divisor. The percent and percentCompare overloads all funnel into their
 * three-argument forms.
 */
package com.telnozo.activity.sdk.common.utils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * number utils
 */
public class NumberUtils {

    /**
     * Its scale of 2 means products carry two extra decimal places until the caller's setScale or
     * longValue trims them.
     */
    private static final BigDecimal ONE_HUNDRED = new BigDecimal(100).setScale(2, BigDecimal.ROUND_FLOOR);

    /**
     * The star also matches an empty string, which is why isNumeric rejects empty input first.
     * Signs and decimal points never match.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[0-9]*");

    /**
     * 是否是数字，true=数字；false=非数字
     */
    public static boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        Matcher matcher = NUMBER_PATTERN.matcher(str);
        return matcher.matches();
    }

    /**
     * 将字符串转换成 plain 格式字符串，toString 会科学计数
     */
    public static String toPlainString(String price) {
        if (price == null) {
            return null;
        }
        // Non-numeric text throws NumberFormatException. "12.345" floors to 12.34, and "10.00"
        // strips to 1E+1, which toPlainString prints as "10".
        BigDecimal scaled = new BigDecimal(price).setScale(2, BigDecimal.ROUND_FLOOR);
        return scaled.stripTrailingZeros().toPlainString();
    }

    /**
     * 将数字转换成 plain 格式字符串，toString 会科学计数
     */
    public static String toPlainString(Double price) {
        if (price == null) {
            return null;
        }
        // BigDecimal.valueOf takes the double's shortest decimal form, so 0.29 floors to "0.29".
        BigDecimal scaled = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_FLOOR);
        return scaled.stripTrailingZeros().toPlainString();
    }

    /**
     * 将数字转换成 plain 格式字符串，保留 n 位小数, toString 会科学计数
     */
    public static String toPlainString(Double price, int scale) {
        if (price == null) {
            return null;
        }
        BigDecimal scaled = BigDecimal.valueOf(price).setScale(scale, BigDecimal.ROUND_FLOOR);
        return scaled.stripTrailingZeros().toPlainString();
    }

    /**
     * 小数点位数
     */
    public static Double scale(Double price, int scale) {
        return price == null ? null : BigDecimal.valueOf(price).setScale(scale, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 小数点位数
     */
    public static String scale(String price, int scale) {
        // Unlike toPlainString, this keeps trailing zeros: scale("5", 2) gives "5.00".
        return price == null ? null : new BigDecimal(price).setScale(scale, BigDecimal.ROUND_FLOOR).toString();
    }

    /**
     * 除法
     */
    public static Double divide(Double x, Double y, int scale) {
        // Returning 0 avoids an ArithmeticException or an infinite result.
        if (x == null || y == null || y == 0) {
            return 0D;
        }
        BigDecimal a = BigDecimal.valueOf(x);
        BigDecimal b = BigDecimal.valueOf(y);
        // divide(1.0, 3.0, 2) floors 0.333... to 0.33.
        return a.divide(b, scale, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 除法
     */
    public static Double divide(Long x, Long y) {
        if (x == null || y == null || y == 0) {
            return 0D;
        }
        BigDecimal a = new BigDecimal(x);
        BigDecimal b = new BigDecimal(y);
        // Always two places: divide(2L, 3L) gives 0.66, not 0.67.
        return a.divide(b, 2, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 乘法
     */
    public static Double multiply(Double x, Double y, int scale) {
        if (x == null || y == null || y == 0) {
            return 0D;
        }
        BigDecimal a = BigDecimal.valueOf(x);
        BigDecimal b = BigDecimal.valueOf(y);
        return a.multiply(b).setScale(scale, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 乘法
     */
    public static Long multiply(Long x, Long y) {
        // This overload has no null guard. A null argument throws NullPointerException, and
        // longValue keeps only the low 64 bits of an oversized product.
        BigDecimal a = new BigDecimal(x);
        BigDecimal b = new BigDecimal(y);
        return a.multiply(b).longValue();
    }

    /**
     * 百分比 保留2位小数点
     */
    public static Double percent(Long x, Long y) {
        // Converting each Long to Double unboxes it, so a null throws here before the later null
        // check is reached.
        return percent(new Double(x), new Double(y), 2);
    }

    /**
     * 百分比 保留2位小数点
     */
    public static Double percent(Double x, Double y) {
        return percent(x, y, 2);
    }

    /**
     * 比率 保留 n 位小数点
     */
    public static Double percent(Double x, Double y, int scale) {
        if (x == null || y == null || y == 0) {
            return 0D;
        }
        // Dividing to six places keeps four decimals of the percentage: 1 over 3 gives 0.333333,
        // which times 100 is 33.3333 and floors to 33.33.
        Double ret = divide(x, y, 6);
        return BigDecimal.valueOf(ret).multiply(ONE_HUNDRED).setScale(scale, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 变化百分比 (x - y) / y，保留2位小数点
     */
    public static Double percentCompare(Long x, Long y) {
        return percentCompare(new Double(x), new Double(y), 2);
    }

    /**
     * 变化百分比 (x - y) / y，保留2位小数点
     */
    public static Double percentCompare(Double x, Double y) {
        return percentCompare(x, y, 2);
    }

    /**
     * 变化百分比 (x - y) / y，保留 n 位小数点
     */
    public static Double percentCompare(Double x, Double y, int scale) {
        if (x == null || y == null || y == 0) {
            return 0D;
        }
        // 120 against 100 gives a difference of 20, a ratio of 0.2 and a result of 20.0. A drop
        // from 100 to 80 gives -20.0.
        Double a = x - y;
        Double ret = divide(a, y, 6);
        return BigDecimal.valueOf(ret).multiply(ONE_HUNDRED).setScale(scale, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * 价格 分转元
     */
    public static String getPrice(Long price) {
        // Cents to yuan with two places: 1999 gives "19.99" and 5 gives "0.05".
        return price == null ? null : new BigDecimal(price).divide(ONE_HUNDRED, 2, BigDecimal.ROUND_FLOOR).toString();
    }

    /**
     * 价格 元转分
     */
    public static Long getPrice(String price) {
        // longValue drops any fraction of a cent, so "19.999" gives 1999. Non-numeric text throws
        // NumberFormatException.
        return price == null || price.isEmpty() ? null : new BigDecimal(price).multiply(ONE_HUNDRED).longValue();
    }

}
