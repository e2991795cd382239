/*
 * Checks where TextHighlighter puts its foreground color spans, and in what color. It covers both
 * a whole-word match and a regular-expression match.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHighlighterTest {

    /**
     * Lists each span as "start-end", joined by spaces, in the order getSpans returns them.
     */
    private static String spans(SpannableString ss) {
        StringBuilder sb = new StringBuilder();
        for (ForegroundColorSpan span : ss.getSpans(0, ss.length(), ForegroundColorSpan.class)) {
            sb.append(ss.getSpanStart(span)).append('-').append(ss.getSpanEnd(span)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void colorsWholeWordsAndRegexMatches() {
        SpannableString words = TextHighlighter.highlightWord("Hi, hi this.", "hi", Color.RED);
        // Matching ignores case and needs word boundaries. "Hi" at 0-2 and "hi" at 4-6 are
        // colored, but the "hi" inside "this" at 8-10 is not.
        assertEquals("0-2 4-6", spans(words));
        assertEquals(Color.RED, words.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());

        // Each whole match of "\\d+" gets one span, so the run "22" is a single span at 3-5.
        assertEquals("1-2 3-5", spans(TextHighlighter.highlightRegex("a1b22", "\\d+", Color.BLUE)));
    }
}
