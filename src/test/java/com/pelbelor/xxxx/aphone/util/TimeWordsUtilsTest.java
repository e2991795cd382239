/*
 * Pins the English wording for clock times and ordinals. Minutes up to half past read as past the
 * hour; later minutes read as to the next hour, with both quarter forms offered.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeWordsUtilsTest {

    @Test
    public void timesReadAsPastOrTo() {
        assertEquals("seven o'clock", TimeWordsUtils.timeToWords(7, 0));
        assertEquals("fifteen past seven\nor\na quarter past seven", TimeWordsUtils.timeToWords(7, 15));
        assertEquals("half past seven", TimeWordsUtils.timeToWords(7, 30));
        // At 7:40 the time reads as twenty minutes to eight.
        assertEquals("twenty to eight", TimeWordsUtils.timeToWords(7, 40));
        assertEquals("a quarter to nine\nor\nfifteen to nine", TimeWordsUtils.timeToWords(8, 45));
        // The hour after 23 is named zero, not twenty-four or twelve.
        assertEquals("a quarter to zero\nor\nfifteen to zero", TimeWordsUtils.timeToWords(23, 45));
        assertEquals("one hundredth", TimeWordsUtils.getOrdinalWord(100));
    }
}
