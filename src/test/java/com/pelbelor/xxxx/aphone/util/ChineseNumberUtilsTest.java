/*
 * Checks the Chinese numeral writer and the count formatters against fixed cases: zeros between
 * units collapse to one 零, trailing zeros vanish, and each count formatter switches to a short
 * unit above its own threshold.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ChineseNumberUtilsTest {

    @Test
    public void writesNumeralsWithZerosAndUnits() {
        assertEquals("零", ChineseNumberUtils.toChineseNumeral(0));
        assertEquals("十五", ChineseNumberUtils.toChineseNumeral(15));
        assertEquals("一千零五", ChineseNumberUtils.toChineseNumeral(1005));
        assertEquals("一万零五", ChineseNumberUtils.toChineseNumeral(10005));
        assertEquals("十万", ChineseNumberUtils.toChineseNumeral(100000));
        assertEquals("一亿零一", ChineseNumberUtils.toChineseNumeral(100000001));
        // A section of 0 gives the empty string, unlike the whole numeral, which spells 0 as 零.
        assertEquals("", ChineseNumberUtils.toChineseSection(0));
    }

    @Test
    public void formatsCountsInEachRange() {
        // Pins the default locale so that the dot in expected strings such as 1.2K does not depend
        // on the machine running the tests.
        Locale.setDefault(Locale.US);
        assertEquals("999", ChineseNumberUtils.formatCountK(999));
        assertEquals("1.2K", ChineseNumberUtils.formatCountK(1234));
        assertEquals("1.2W", ChineseNumberUtils.formatCountK(12345));
        assertEquals("9999", ChineseNumberUtils.formatCountCapped(9999));
        assertEquals("2万+", ChineseNumberUtils.formatCountCapped(25678));
        assertEquals("1.5千", ChineseNumberUtils.formatCountWithUnit(1500));
        assertEquals("2.6万", ChineseNumberUtils.formatCountWithUnit(25678));
        assertEquals("5000", ChineseNumberUtils.formatWan(5000));
        assertEquals("1.5万", ChineseNumberUtils.formatWan(15000));
    }
}
