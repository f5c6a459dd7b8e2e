/*
 * Unit tests that pin the rules of the SDK helpers: NumberUtils rounding and zero-divisor
 * fallbacks, AssertUtils throwing SdkRuntimeException with code 2001, PrizeRequestDTO defaults and
 * type mapping, and the index range RankPageQuery derives from its page.
 */
package com.telnozo.activity.sdk;

import com.telnozo.activity.sdk.common.exception.SdkRuntimeException;
import com.telnozo.activity.sdk.common.prize.dto.PrizeDTO;
import com.telnozo.activity.sdk.common.prize.dto.PrizeRequestDTO;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.common.utils.NumberUtils;
import com.telnozo.activity.sdk.component.game.dto.RankPageQuery;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SdkRulesTest {

    @Test
    void numberUtilsFloorsAndFallsBackToZero() {
        // Rounds down toward negative infinity at two places: 12.345 gives 12.34 and -1.234 gives
        // -1.24, not -1.23; a whole number such as 100 gains no decimals.
        assertEquals("12.34", NumberUtils.toPlainString("12.345"));
        assertEquals("-1.24", NumberUtils.toPlainString("-1.234"));
        assertEquals("100", NumberUtils.toPlainString("100"));
        // A zero divisor yields 0 instead of an exception or infinity.
        assertEquals(0D, NumberUtils.divide(1L, 0L));
        assertEquals(0D, NumberUtils.percent(1D, 0D));
        // percent(1, 3) gives 33.33, a two-decimal value.
        assertEquals(33.33, NumberUtils.percent(1L, 3L));
        // percentCompare gives the change of the first value against the second in percent: (1 -
        // 2) / 2 is -50 and (129 - 100) / 100 is 29.
        assertEquals(-50D, NumberUtils.percentCompare(1L, 2L));
        assertEquals(60D, NumberUtils.percent(3L, 5L));
        assertEquals(29D, NumberUtils.percentCompare(129L, 100L));
        assertEquals("0.29", NumberUtils.toPlainString(0.29));
        // getPrice converts between cents and a two-decimal string: 12345 gives 123.45 and 5 gives
        // 0.05, while the string 1.239 gives 123 cents, so the third decimal is dropped.
        assertEquals("123.45", NumberUtils.getPrice(12345L));
        assertEquals("0.05", NumberUtils.getPrice(5L));
        assertEquals(123L, NumberUtils.getPrice("1.239"));
        assertNull(NumberUtils.getPrice(""));
        assertTrue(NumberUtils.isNumeric("123"));
        // isNumeric rejects a leading minus sign.
        assertFalse(NumberUtils.isNumeric("-1"));
    }

    @Test
    void assertUtilsThrowsCode2001OnTheNamedCondition() {
        AssertUtils.isBlank("x", "m");
        AssertUtils.isNull(1, "m");
        AssertUtils.isFalse(true, "m");
        AssertUtils.isTrue(false, "m");
        // Each helper throws when its named condition holds: isBlank on empty, isNull on null,
        // isFalse on false and isTrue on true, each with code 2001 and the given message.
        for (Runnable r : new Runnable[]{() -> AssertUtils.isBlank("", "m"), () -> AssertUtils.isNull(null, "m"),
                () -> AssertUtils.isFalse(false, "m"), () -> AssertUtils.isTrue(true, "m")}) {
            SdkRuntimeException e = assertThrows(SdkRuntimeException.class, r::run);
            assertEquals("2001", e.getCode());
            assertEquals("m", e.getMessage());
        }
    }

    @Test
    void prizeRequestDefaultsCreditsAndMapsChargeTypes() {
        PrizeRequestDTO request = new PrizeRequestDTO();
        // A fresh request defaults subCredits to the string 0 and has no prize type until a prize
        // is set.
        assertEquals("0", request.getSubCredits());
        assertNull(request.getPrizeType());
        PrizeDTO prize = new PrizeDTO();
        request.setPrize(prize);
        // Phone, Gas and Charge all map to Charge and None maps to itself, while a name outside
        // the Type enum makes getPrizeType throw IllegalArgumentException.
        for (String type : new String[]{"Phone", "Gas", "Charge"}) {
            prize.setType(type);
            assertEquals("Charge", request.getPrizeType());
        }
        prize.setType("None");
        assertEquals("None", request.getPrizeType());
        prize.setType("Coupon");
        assertThrows(IllegalArgumentException.class, request::getPrizeType);
    }

    @Test
    void rankPageQueryIndexesFollowThePage() {
        RankPageQuery query = new RankPageQuery();
        // The defaults, page 1 of 10, give [0, 10); page 3 of 20 gives a start of (3 - 1) * 20 =
        // 40 and an end of 60.
        assertEquals(0L, query.getStartIdx());
        assertEquals(10L, query.getEndIdx());
        query.setCurrent(3);
        query.setPageSize(20);
        assertEquals(40L, query.getStartIdx());
        assertEquals(60L, query.getEndIdx());
        // Setting startIdx moves the end to start plus pageSize, 5 + 20 = 25, until endIdx is set
        // explicitly, and then that value is used.
        query.setStartIdx(5L);
        assertEquals(25L, query.getEndIdx());
        query.setEndIdx(7L);
        assertEquals(7L, query.getEndIdx());
    }
}
