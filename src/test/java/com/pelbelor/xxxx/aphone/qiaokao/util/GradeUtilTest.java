/*
 * Pins GradeUtil's outputs at the edges: grade 0 and semester 0 have whole-range labels, naming
 * changes at grade 10, stage is 1 at grade 6, 2 at 7, 3 at 12 and 0 at 13, and semester 3 gives an
 * empty string.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GradeUtilTest {

    @Test
    public void namesGradesStagesAndSemesters() {
        assertEquals("一年级", GradeUtil.gradeName(1));
        assertEquals("九年级", GradeUtil.gradeName(9));
        assertEquals("高一", GradeUtil.gradeName(10));
        assertEquals("全年级", GradeUtil.gradeName(0));
        assertEquals(1, GradeUtil.gradeStage(6));
        assertEquals(2, GradeUtil.gradeStage(7));
        assertEquals(3, GradeUtil.gradeStage(12));
        assertEquals(0, GradeUtil.gradeStage(13));
        assertEquals("上", GradeUtil.semesterName(1));
        assertEquals("下", GradeUtil.semesterName(2));
        assertEquals("全学期", GradeUtil.semesterName(0));
        assertEquals("", GradeUtil.semesterName(3));
    }
}
