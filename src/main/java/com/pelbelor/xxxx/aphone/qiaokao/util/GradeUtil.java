/*
 * Maps numeric grade and semester codes to display labels and to a school stage number. The three
 * static methods are independent and keep no state, and each returns a fixed value for
 * out-of-range input instead of throwing.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

public class GradeUtil {
    /**
     * Grades 1 to 9 give the ordinal grade names and 10 to 12 the three senior-high year names.
     * Every other value, including 0 and negatives, falls to the default all-grades label, so 13
     * gives the same label as 0.
     */
    public static String gradeName(int grade){
        String gradename;
        switch (grade){
            case 1:
                gradename="一年级";
                break;
            case 2:
                gradename="二年级";
                break;
            case 3:
                gradename="三年级";
                break;
            case 4:
                gradename="四年级";
                break;
            case 5:
                gradename="五年级";
                break;
            case 6:
                gradename="六年级";
                break;
            case 7:
                gradename="七年级";
                break;
            case 8:
                gradename="八年级";
                break;
            case 9:
                gradename="九年级";
                break;
            case 10:
                gradename="高一";
                break;
            case 11:
                gradename="高二";
                break;
            case 12:
                gradename="高三";
                break;
            default:
                gradename="全年级";
                break;
        }
        return gradename;
    }

    /**
     * @return 学段
     * 1-小学 2-初中 3-高中 0-综合（全年级）
     */
    public static int gradeStage(int grade){
        int stage;
        // Grades 1 to 6 give stage 1. Grade 0 and below, the all-grades values of gradeName, and
        // grades of 13 and above give 0.
        if(grade<=0){
            stage=0;
        }else if(grade<=6){
            stage=1;
        }else if(grade<=9){
            // Grades 7 to 9 give stage 2 and 10 to 12 give stage 3, the same 9/10 split that
            // gradeName uses between its ordinal and senior-high names.
            stage=2;
        }else if(grade<=12){
            stage=3;
        }else {
            stage=0;
        }
        return stage;
    }

    /**
     * Only 1, 2 and 0 are mapped: 1 and 2 give the first and second half labels and 0 the
     * whole-semester label. Any other value gives an empty string, so the result is never null.
     */
    public static String semesterName(int semester){
        String semestername;
        if(semester==1){
            semestername="上";
        }else if(semester==2){
            semestername="下";
        }else if (semester==0){
            semestername="全学期";
        }else {
            semestername="";
        }
        return semestername;
    }
}
