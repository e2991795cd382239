/*
 * Covers profile values read from the logged-in user and from preferences. It also checks the age
 * and star sign worked out from a birthday given in Unix seconds.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class UserMemberStateTest {

    private static NewUserBookInfoEntity book(int subjectId, int grade, int volume) {
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = subjectId;
        book.grade_id = grade;
        book.volume = volume;
        return book;
    }

    @Test
    public void profileValuesComeFromTheUsersEnglishBook() {
        // With no user logged in, the daily target falls back to 3.
        assertEquals(3, UserMemberState.getDailyTargetByPeriod());
        UserEntity user = new UserEntity();
        user.period = 2;
        user.books = new ArrayList<>();
        int english = SubjectEnum.ENGLISH.getSubjectId();
        user.books.add(book(english, 3, 1));
        user.books.add(book(english + 1, 6, 2));
        // Of the two English books, the grade 4, volume 2 one is used. The grade 6 book belongs to
        // another subject and is skipped.
        user.books.add(book(english, 4, 2));
        OauthApplicationLike.loginUser(user);
        assertEquals(20, UserMemberState.getDailyTargetByPeriod());
        assertEquals(4, UserMemberState.getEnglishGrade());
        assertEquals(2, UserMemberState.getEnglishVolume());
        OauthApplicationLike.loginOut(null);

        Application app = RuntimeEnvironment.getApplication();
        // A subject flag that was never stored counts as configured. Storing one as false makes
        // the answer false.
        assertTrue(UserMemberState.hasAllSubjectsConfigured(app));
        PreferenceUtils.putBoolean(app, "KEY_HAS_MATH", false);
        assertFalse(UserMemberState.hasAllSubjectsConfigured(app));
    }

    @Test
    public void ageAndZodiacFromTheBirthday() {
        Calendar birthday = Calendar.getInstance();
        // Ten years back, then moved to 21 March, a date the check below reads as 白羊座.
        birthday.add(Calendar.YEAR, -10);
        birthday.set(Calendar.MONTH, Calendar.MARCH);
        birthday.set(Calendar.DATE, 21);
        int seconds = (int) (birthday.getTimeInMillis() / 1000);
        assertEquals(10, UserMemberState.getAgeYears(seconds));
        assertEquals("白羊座", UserMemberState.getZodiacByTimestamp(seconds));
        // Months count from 0, so 0 is January. The 19th is still 摩羯座 and the 20th already 水瓶座,
        // while 11, December, gives 摩羯座 on the 22nd.
        assertEquals("摩羯座", UserMemberState.getZodiacByDate(0, 19));
        assertEquals("水瓶座", UserMemberState.getZodiacByDate(0, 20));
        assertEquals("摩羯座", UserMemberState.getZodiacByDate(11, 22));
    }
}
