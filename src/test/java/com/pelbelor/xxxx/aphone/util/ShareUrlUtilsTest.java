/*
 * Checks the URL builders in ShareUrlUtils against strings written out by hand. The subject, user,
 * course and single-parameter helpers append to the query and then add a signature. The type,
 * business, catalog and print builders append without signing. Parameters already in the query are
 * kept rather than overwritten, except course_type_id.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.SignUtils;

@RunWith(RobolectricTestRunner.class)
public class ShareUrlUtilsTest {

    private static final String PAGE = "https://h5.example/share";

    /**
     * Signs everything after the first '?' and appends it as the last query parameter. For PAGE +
     * "?id=1&subject_id=3" the signed text is "id=1&subject_id=3".
     */
    private static String signed(String url) throws Exception {
        return url + "&sign=" + SignUtils.sign(url.substring(url.indexOf('?') + 1));
    }

    @Test
    public void shareUrlGetsSubjectBeforeItsFragmentAndIsSigned() throws Exception {
        // The subject goes in before the fragment and so does the signature, leaving "#/word" at
        // the end.
        assertEquals(signed(PAGE + "?id=1&subject_id=3") + "#/word", ShareUrlUtils.appendSubjectToUrl(PAGE + "?id=1#/word", 3));
        assertEquals(signed(PAGE + "?id=1&subject_id=3") + "#", ShareUrlUtils.appendSubjectToUrl(PAGE + "?id=1#", 3));
        // An existing subject_id stays at 2 rather than becoming 3, yet the URL is still signed.
        assertEquals(signed(PAGE + "?subject_id=2"), ShareUrlUtils.appendSubjectToUrl(PAGE + "?subject_id=2", 3));
        assertNull(ShareUrlUtils.appendSubjectToUrl(null, 3));

        UserEntity user = new UserEntity();
        user.user_id = 42;
        // appendSubjectAndUser takes user_id from the logged-in user. Logging out afterwards keeps
        // that user out of other tests.
        OauthApplicationLike.loginUser(user);
        assertEquals(signed(PAGE + "?subject_id=3&source=ad&user_id=42"), ShareUrlUtils.appendSubjectAndUser(PAGE, 3, "ad"));
        OauthApplicationLike.loginOut(null);
    }

    @Test
    public void paramsAreAddedOnceExceptCourseType() throws Exception {
        // course_type_id is appended again although it is present, while subject_id stays 1
        // instead of 3.
        assertEquals(signed(PAGE + "?subject_id=1&course_type_id=4&course_type_id=5"),
                ShareUrlUtils.appendCourseParams(PAGE + "?subject_id=1&course_type_id=4", 3, 5));
        assertEquals(signed(PAGE + "?k=v"), ShareUrlUtils.appendParam(PAGE + "?k=v", "k", "w"));
        assertEquals(PAGE + "?a=1&type=2", ShareUrlUtils.appendType(PAGE + "?a=1", "2"));
        assertEquals(PAGE + "?business_id=20&edition_id=9", ShareUrlUtils.appendBusinessAndEdition(PAGE, 9));
        assertEquals(PAGE + "?business_id=7&catalog_id=8&module_name=m",
                ShareUrlUtils.buildCatalogUrl(PAGE + "?business_id=7", 8, "m"));
        // The arguments map in order to volume, grade_id, edition_id, rule_type, print_type,
        // subject_id and module_name, all after a business_id of 20.
        assertEquals(PAGE + "?business_id=20&volume=1&grade_id=3&edition_id=9&rule_type=2&print_type=1&subject_id=3&module_name=w",
                ShareUrlUtils.buildPrintUrl(PAGE, 1, 3, 9, 2, 1, 3, "w"));
    }
}
