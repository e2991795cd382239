/*
 * Formats integer counts as short display strings and spells non-negative integers as Chinese
 * numerals. The count formatters divide by 1000 or 10000 and keep one decimal through
 * String.format, so the decimal separator follows the default locale. toChineseNumeral splits the
 * number into four-digit sections from the low end, spells each with toChineseSection, appends
 * that section's large unit and puts a 零 between sections where digits are skipped.
 */
package com.pelbelor.xxxx.aphone.util;

public class ChineseNumberUtils {

    /**
     * digitChars is indexed by digit value, smallUnits by digit position inside a four-digit
     * section, and largeUnits by section index; an int has at most three four-digit sections, so
     * three large units cover every positive int.
     */
    private static String[] digitChars = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九",};
    private static String[] smallUnits = new String[]{"", "十", "百", "千"};
    private static String[] largeUnits = new String[]{"", "万", "亿"};

    public static String formatCountK(int count) {
        String re = String.valueOf(count);
        // Example: 1234 gives "1.2K" and 12345 gives "1.2W"; counts below 1000, negatives
        // included, come back as plain digits.
        if (count >= 1000 && count < 10000) {
            float f = count * 1.0f / 1000;
            re = String.format("%.1f", f) + "K";
        } else if (count >= 10000) {
            float f = count * 1.0f / 10000;
            re = String.format("%.1f", f) + "W";
        }

        return re;
    }

    public static String formatCountCapped(int count) {
        String re = String.valueOf(count);
        if (count >= 10000) {
            // Integer division drops the remainder, so 25800 gives "2万+".
            re = count / 10000 + "万+";
        }

        return re;
    }

    public static String formatCountWithUnit(int count) {
        String re = String.valueOf(count);
        if (count >= 1000 && count < 10000) {
            float f = count * 1.0f / 1000;
            re = String.format("%.1f", f) + "千";
        } else if (count >= 10000) {
            float f = count * 1.0f / 10000;
            re = String.format("%.1f", f) + "万";
        }

        return re;
    }


    public static String formatWan(int count) {
        String re = String.valueOf(count);
        // Example: 15000 gives "1.5万"; anything below 10000 stays as plain digits.
        if (count >= 10000) {
            float f = count * 1.0f / 10000;
            re = String.format("%.1f", f) + "万";
        }

        return re;
    }


    public static String toChineseNumeral(int num) {
        if (num == 0) {
            return "零";
        }
        // needZero is set when the section just processed (a lower one) has fewer than four
        // significant digits, so the next, higher section puts a 零 in front of it. Trace for
        // 10005: section 5 gives "五" and sets needZero, then section 1 adds 零 and "一万", giving
        // "一万零五".
        int needZero = 0;
        String chineseStr = "";
        int unitPos = 0;
        while (num > 0) {
            int section = num % 10000;
            if (needZero != 0) {
                chineseStr = digitChars[0] + chineseStr;
            }
            String headSectionChinese = toChineseSection(section);
            if (section != 0) {
                headSectionChinese += largeUnits[unitPos];
            }
            chineseStr = headSectionChinese + chineseStr;
            needZero = (section < 1000 && section > 0) ? 1 : 0;
            num = num / 10000;
            unitPos++;
        }

        // Results of two or three characters that contain 一十 drop the first character: 10 becomes
        // "十" and 100000, spelled "一十万", becomes "十万".
        if (chineseStr.length() == 2 || chineseStr.length() == 3) {
            //10~19 以""一十"" 开始的去掉多余的前“一”
            if (chineseStr.contains("一十")) {
                chineseStr = chineseStr.substring(1, chineseStr.length());
            }
        }

        //10~19 以""一十"" 开始的去掉多余的前“一”
        if (chineseStr.indexOf("一十") == 0) {
            chineseStr = chineseStr.replaceFirst("一十", "十");
        }
        return chineseStr;
    }

    /**
     * Walks the digits from lowest to highest and prepends a digit and unit for each non-zero
     * digit. zeroFlag starts at 1, so trailing zeros add nothing and a run of inner zeros adds one
     * 零: 1005 gives "一千零五". An input of 0 returns "", which lets toChineseNumeral skip empty
     * sections.
     */
    public static String toChineseSection(int num) {
        int zeroFlag = 1;
        StringBuilder chineseStr = new StringBuilder();
        int unitPos = 0;
        while (num > 0) {
            int section = num % 10;

            if (section != 0) {
                chineseStr.insert(0, smallUnits[unitPos]);
                chineseStr.insert(0, digitChars[section]);
                zeroFlag = 0;

            } else if (zeroFlag == 0) {

                chineseStr.insert(0, digitChars[0]);
                zeroFlag = 1;

            }

            num = num / 10;
            unitPos++;
        }
        return chineseStr.toString();
    }

}
