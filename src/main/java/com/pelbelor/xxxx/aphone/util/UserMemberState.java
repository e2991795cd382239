/*
 * Derives values from the logged-in user's profile held by OwnApplicationLike and from
 * preferences. It covers a daily target by school period, the English book's grade and volume, age
 * and zodiac sign from a birthday timestamp in seconds, and whether three subject settings are
 * complete. The book lookups scan the whole list, keep the last English entry, and return 0 when
 * there is none.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.Calendar;
import java.util.List;

import zhl.common.utils.PreferenceUtils;

public class UserMemberState {

    /**
     * 根据学段获取每天目标
     */
    public static int getDailyTargetByPeriod() {
        // Period 2 gives 20, period 3 gives 30, and any other period, including 0, gives 3.
        int dailyTarget;
        switch (getPeriod()) {
            case 2:
                dailyTarget = 20;
                break;
            case 3:
                dailyTarget = 30;
                break;
            default:
                dailyTarget = 3;
                break;
        }
        return dailyTarget;
    }

    /**
     * 获取英语年级
     */
    public static int getEnglishGrade() {
        int grade = 0;
        // The user info is not null-checked here or in getPeriod, so a null profile throws
        // NullPointerException; getEnglishVolume checks it.
        List<NewUserBookInfoEntity> books = OwnApplicationLike.getUserInfo().books;
        if (books != null) {
            // The loop does not stop at a match, so with two English books the later one's grade
            // wins.
            for (NewUserBookInfoEntity bookInfoEntity : books) {
                if (bookInfoEntity.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                    grade = bookInfoEntity.grade_id;
                }
            }
        }

        return grade;
    }

    public static int getPeriod() {
        return OwnApplicationLike.getUserInfo().period;
    }

    /**
     * 英语册次
     */
    public static int getEnglishVolume() {
        int volume = 0;
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        if (userEntity != null) {
            List<NewUserBookInfoEntity> books = userEntity.books;
            if (books != null) {
                for (NewUserBookInfoEntity b : books) {
                    if (b.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                        volume = b.volume;
                    }
                }
            }
        }

        return volume;
    }


    public static int getAgeYears(int birthday) {
        Calendar birthdayC = Calendar.getInstance();
        // Casting to long before multiplying by 1000 avoids int overflow when converting seconds
        // to milliseconds.
        birthdayC.setTimeInMillis((long) birthday * 1000);
        Calendar nowC = Calendar.getInstance();

        // Only the calendar years are subtracted, so a birthday later in the year is not taken
        // into account. Someone born in December and checked in January nine years later counts as
        // 9 with eight full years passed.
        return nowC.get(Calendar.YEAR) - birthdayC.get(Calendar.YEAR);
    }

    /**
     * There are thirteen names, with Capricorn at both ends, so December (index 11) dates on or
     * after the split day map to index 12 and wrap back to Capricorn.
     */
    private static final String[] zodiacNames = {
            "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // 两个星座的分割日，从这一天起为后一个星座
    private static final int[] zodiacStartDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String getZodiacByTimestamp(int birthday) {
        Calendar birthdayC = Calendar.getInstance();
        birthdayC.setTimeInMillis((long) birthday * 1000);
        // Calendar.MONTH is 0-based, matching the array indexes; Calendar.DATE is the day of the
        // month.
        int month = birthdayC.get(Calendar.MONTH);
        int day = birthdayC.get(Calendar.DATE);
        return getZodiacByDate(month, day);

    }

    /**
     * month must be 0 to 11. Example: month 2 (March) with day 25 gives 25 ≥ 21, so index 3 (白羊座);
     * day 10 stays at index 2 (双鱼座).
     */
    public static String getZodiacByDate(int month, int day) {
        // 所查询日期在分割日之前，索引=月份，否则=月份+1
        return day < zodiacStartDays[month] ? zodiacNames[month] : zodiacNames[month + 1];
    }

    /**
     * 判断英语、语文、数学是否都已设置
     */
    public static boolean hasAllSubjectsConfigured(Context context) {
        // Each key defaults to true, so a subject whose flag was never stored counts as
        // configured.
        boolean isSettingEnglishCompleted = PreferenceUtils.getBoolean(context, "KEY_HAS_ENGLISH", true);
        boolean isSettingChineseCompleted = PreferenceUtils.getBoolean(context, "KEY_HAS_CHINESE", true);
        boolean isSettingMathCompleted = PreferenceUtils.getBoolean(context, "KEY_HAS_MATH", true);
        return isSettingEnglishCompleted && isSettingChineseCompleted && isSettingMathCompleted;
    }
}
