/*
 * Builds SpannableStrings that color parts of a text: whole tokens equal to a word, or every match
 * of a regular expression.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {
    /**
     * 字符串值完全匹配
     */
    public static SpannableString highlightWord(String content, String target, int color){
        SpannableString ss = new SpannableString(content);
        // Delimiters come back as tokens, so offset passes over every character and stays aligned
        // with content; tokens are lowercased but target is not, so only a lowercase target can
        // match. "Hi, hi" with "hi" colors 0-2 and 4-6.
        StringTokenizer tokenizer = new StringTokenizer(content, " ,?.-,!:\"\"''\n#", true);
        int offset = 0;
        String token;
        while (tokenizer.hasMoreElements()) {
            token = tokenizer.nextToken().toLowerCase();
            if (token.equals(target))
                ss.setSpan(new ForegroundColorSpan(color), offset, offset
                        + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset += token.length();
        }
        return ss;
    }

    /**
     * 字符串正则匹配
     */
    public static SpannableString highlightRegex(String content, String target, int color){
        SpannableString ss = new SpannableString(content);
        // target is compiled as a regex on each call, so an invalid pattern throws
        // PatternSyntaxException; each non-overlapping match gets its own span.
        Pattern pattern = Pattern.compile(target);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
