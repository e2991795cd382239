/*
 * Spells a clock time in English words from numeric hour and minute, using two word tables built
 * by splitting comma-separated lists. timeToWords picks the phrase by minute: "o'clock" at 0,
 * "past" the hour for 1 to 29 (with "a quarter past" also offered at 15), "half past" at 30, and
 * for 31 to 59 the minutes left "to" the next hour through minuteToHourPhrase, with "a quarter to"
 * also offered at 45. Alternatives are joined by a line holding "or". Hours are spelled as given,
 * so 13 and 0 minutes give "thirteen o'clock".
 */
package com.pelbelor.xxxx.aphone.util;

import androidx.annotation.NonNull;

public class TimeWordsUtils {

    /**
     * The index equals the number: 101 entries, from "zero" to "one hundred".
     */
    static String[] cardinalWords = ("zero,one,two,three,four,five,six,seven,eight,nine," +
            "ten,eleven,twelve,thirteen,fourteen,fifteen,sixteen,seventeen,eighteen,nineteen," +
            "twenty,twenty-one,twenty-two,twenty-three,twenty-four,twenty-five,twenty-six,twenty-seven,twenty-eight,twenty-nine," +
            "thirty,thirty-one,thirty-two,thirty-three,thirty-four,thirty-five,thirty-six,thirty-seven,thirty-eight,thirty-nine," +
            "forty,forty-one,forty-two,forty-three,forty-four,forty-five,forty-six,forty-seven,forty-eight,forty-nine," +
            "fifty,fifty-one,fifty-two,fifty-three,fifty-four,fifty-five,fifty-six,fifty-seven,fifty-eight,fifty-nine," +
            "sixty,sixty-one,sixty-two,sixty-three,sixty-four,sixty-five,sixty-six,sixty-seven,sixty-eight,sixty-nine," +
            "seventy,seventy-one,seventy-two,seventy-three,seventy-four,seventy-five,seventy-six,seventy-seven,seventy-eight,seventy-nine," +
            "eighty,eighty-one,eighty-two,eighty-three,eighty-four,eighty-five,eighty-six,eighty-seven,eighty-eight,eighty-nine," +
            "ninety,ninety-one,ninety-two,ninety-three,ninety-four,ninety-five,ninety-six,ninety-seven,ninety-eight,ninety-nine," +
            "one hundred").split(",");

    public static String getCardinalWord(int index) {
        // There is no range check, so an index outside 0 to 100 throws
        // ArrayIndexOutOfBoundsException.
        return cardinalWords[index];
    }

    /**
     * The leading comma produces an empty string at index 0, so index n holds the ordinal of n for
     * 1 to 100.
     */
    static String[] ordinalWords = (",first,second,third,fourth,fifth,sixth,seventh,eighth,ninth,tenth,eleventh,twelfth," +
            "thirteenth,fourteenth,fifteenth,sixteenth,seventeenth,eighteenth,nineteenth,twentieth," +
            "twenty-first,twenty-second,twenty-third,twenty-fourth,twenty-fifth,twenty-sixth,twenty-seventh,twenty-eighth,twenty-ninth," +
            "thirtieth,thirty-first,thirty-second,thirty-third,thirty-fourth,thirty-fifth,thirty-sixth,thirty-seventh,thirty-eighth,thirty-ninth," +
            "fortieth,forty-first,forty-second,forty-third,forty-fourth,forty-fifth,forty-sixth,forty-seventh,forty-eighth,forty-ninth," +
            "fiftieth,fifty-first,fifty-second,fifty-third,fifty-fourth,fifty-fifth,fifty-sixth,fifty-seventh,fifty-eighth,fifty-ninth," +
            "sixtieth,sixty-first,sixty-second,sixty-third,sixty-fourth,sixty-fifth,sixty-sixth,sixty-seventh,sixty-eighth,sixty-ninth," +
            "seventieth,seventy-first,seventy-second,seventy-third,seventy-fourth,seventy-fifth,seventy-sixth,seventy-seventh,seventy-eighth,seventy-ninth," +
            "eightieth,eighty-first,eighty-second,eighty-third,eighty-fourth,eighty-fifth,eighty-sixth,eighty-seventh,eighty-eighth,eighty-ninth," +
            "ninetieth,ninety-first,ninety-second,ninety-third,ninety-fourth,ninety-fifth,ninety-sixth,ninety-seventh,ninety-eighth,ninety-ninth," +
            "one hundredth").split(",");

    public static String getOrdinalWord(int index) {
        // Index 0 returns the empty string.
        return ordinalWords[index];
    }


    @NonNull
    private static String minuteToHourPhrase(int hour, int minute) {
        // Hour 23 wraps to "zero" for the next hour, so 23:50 reads "ten to zero".
        if (hour == 23) {
            return TimeWordsUtils.getCardinalWord(60 - minute) + " to " + TimeWordsUtils.getCardinalWord(0);

        }
        // Example: 7:40 gives 60 - 40 = 20, so "twenty to eight". A minute of 60 gives "zero to",
        // and anything above 60 makes the index negative and throws.
        return TimeWordsUtils.getCardinalWord(60 - minute) + " to " + TimeWordsUtils.getCardinalWord(hour + 1);
    }


    public static String timeToWords(int hour, int minute) {

        String timeWords = "";
        switch (minute) {
            case 0:
                timeWords = TimeWordsUtils.getCardinalWord(hour) + " o'clock";
                break;
            case 15:
                timeWords = TimeWordsUtils.getCardinalWord(minute) + " past " + TimeWordsUtils.getCardinalWord(hour) +
                        "\nor\n" +
                        "a quarter past " + TimeWordsUtils.getCardinalWord(hour);
                break;
            case 45:
                // The same wrap from 23 to 0 as in minuteToHourPhrase keeps both alternatives
                // naming the same hour.
                timeWords = "a quarter to " + TimeWordsUtils.getCardinalWord(hour == 23 ? 0 : hour + 1) +
                        "\nor\n" +
                        minuteToHourPhrase(hour, minute);
                break;
            case 30:
                timeWords = "half " +
                        "past " + TimeWordsUtils.getCardinalWord(hour);
                break;
            default:
                // Minutes from 31 to 59, and also negative values, go to minuteToHourPhrase.
                if (minute > 0 && minute < 30) {
                    timeWords = TimeWordsUtils.getCardinalWord(minute) + " past " + TimeWordsUtils.getCardinalWord(hour);
                    break;
                } else {
                    timeWords = minuteToHourPhrase(hour, minute);
                }
                break;
        }

        return timeWords;
    }

}
