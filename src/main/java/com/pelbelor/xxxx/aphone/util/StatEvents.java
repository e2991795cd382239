/*
 * Turns screen, click and page-lifecycle moments into calls on the EventLogger singleton. Methods
 * that carry data copy their arguments into a new org.json JSONObject under fixed keys, often
 * named differently from the parameters. They pass it to onEventWithData for a one-off event, or
 * to onPageWithData to open a page that a later onPageEnd with the identical name string closes.
 * onTrace opens a page without data, and name-only events go through onError or onAction. Methods
 * wrapped in try print and swallow any exception, so that event is lost but the caller carries on;
 * methods without a try let EventLogger failures reach the caller. The only state this class
 * writes directly is PointReadState.isPointReadPageEntered, and callers must pair each
 * page-opening call with its End, View or other closing call.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.VipHelper;
import com.pelbelor.xxxx.aphone.summer.utils.PointReadState;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件上报
 * idleTrack 系列方法已停用：只构造参数，不再上报
 */
public class StatEvents {
    /**
     * Chinese display labels meaning level, test paper and homework, exposed for callers. Because
     * they are compile-time String constants, Java copies their values into each calling class, so
     * a changed value takes effect there only after those callers are recompiled.
     */
    public static final String LEVEL_LABEL = "关卡";
    public static final String PAPER_LABEL = "试卷";
    public static final String HOMEWORK_LABEL = "作业";

    /**
     * Creates an empty JSONObject and lets it go out of scope. The no-argument constructor does
     * not throw, so the catch is never reached and EventLogger is not called.
     */
    public static void idleTrack1() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private, so only code inside this class can reach it. It opens the page
     * AICoursewarePageClickExit with courseware id, page and progress, and
     * reportAICoursewarePageClickExitEnd closes the same name. A null progressRate leaves
     * progress_rate out, because JSONObject.put with a null value removes the key instead of
     * storing JSON null.
     */
    private static void reportAICoursewarePageClickExit(long coursewareId, int currentPage, String progressRate) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
            payload.put("current_page", currentPage);
            payload.put("progress_rate", progressRate);
            EventLogger.getInstance().onPageWithData("AICoursewarePageClickExit", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only click event sent through onError with no payload. The try guards only the
     * getInstance and onError calls, since nothing else here can throw.
     */
    public static void reportClickChnTextexplain(){
        try {
            EventLogger.getInstance().onError("clickChnTextexplain");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the page that reportDictionaryContentPage opens under the same dictionaryContentPage
     * string. There is no try, so any exception from EventLogger reaches the caller, unlike the
     * opening call, which swallows it.
     */
    public static void reportDictionaryContentPageEnd() {
        EventLogger.getInstance().onPageEnd("dictionaryContentPage");
    }

    /**
     * Puts courseSeries_id and course_name, then drops the object on return. A null courseName
     * just leaves that key absent, and put with an int cannot fail for a literal key, so the catch
     * prints nothing in practice.
     */
    public static void idleTrack2(int courseSeriesId, String courseName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseSeries_id", courseSeriesId);
            payload.put("course_name", courseName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes listeningPage, which reportListeningPage opens with grade, volume and catalog data.
     * There is no try, so EventLogger failures propagate to the caller.
     */
    public static void reportListeningPageEnd() {
        EventLogger.getInstance().onPageEnd("listeningPage");
    }

    /**
     * Same shape as idleTrack1: an empty JSONObject is built, nothing is put into it, and nothing
     * is reported.
     */
    public static void idleTrack3() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack4() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument names differ from the keys sent: book_id→course_id, secondary_name→course_name,
     * word_group_id→process_id, word_group_name→process_name, word_id→sentence_id,
     * answer→sentence, cancel→cancel_time. The result is a one-off reciteInProcess event.
     * reportPracticeOralStart builds the same ten keys under a different event name.
     */
    public static void reportReciteInProcess(String book_id,String secondary_name,String catalog_id,String catalog_name,
                                              String word_group_id,String word_group_name,String word_id,String answer,int cancel,int score){
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", book_id);
            payload.put("course_name", secondary_name);
            payload.put("catalog_id", catalog_id);
            payload.put("catalog_name",catalog_name);
            payload.put("process_id", word_group_id);
            payload.put("process_name", word_group_name);
            payload.put("sentence_id",word_id);
            payload.put("sentence", answer);
            // cancel and score are ints, so these two puts always store numbers. A null String
            // argument above removes its key rather than sending JSON null.
            payload.put("cancel_time", cancel);
            payload.put("score", score);
            EventLogger.getInstance().onEventWithData("reciteInProcess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * subject is sent unchecked. A null subject gives an empty payload but still fires
     * teachAssistantPage, unlike reportExamPage, which skips empty input.
     */
    public static void reportTeachAssistantPage(String subject){
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            EventLogger.getInstance().onEventWithData("teachAssistantPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject that is neither filled nor passed on.
     */
    public static void idleTrack5() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private closing call for the page reportAICoursewarePageClickExit opens. It has no try, so
     * an EventLogger exception propagates to whichever method in this class calls it.
     */
    private static void reportAICoursewarePageClickExitEnd() {
        EventLogger.getInstance().onPageEnd("AICoursewarePageClickExit");
    }

    /**
     * Name-only event clickChnTextpreview through onError. It is the sibling of
     * reportClickChnTextexplain and differs only in the string.
     */
    public static void reportClickChnTextpreview(){
        try {
            EventLogger.getInstance().onError("clickChnTextpreview");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens dictionaryIndexPage with the dictionary type as its only field;
     * reportDictionaryIndexPageEnd closes it. A null dictionaryType still opens the page, just
     * with an empty payload.
     */
    public static void reportDictionaryIndexPage(String dictionaryType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("dictionary_type", dictionaryType);
            EventLogger.getInstance().onPageWithData("dictionaryIndexPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts student_grade and discards the object, the same key and shape as idleTrack86.
     */
    public static void idleTrack6(String studentGrade) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("student_grade", studentGrade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share tap via onError. The string liveRoomClickShare has a capital R, while
     * reportLiveroomClick sends liveroomClick; these are two distinct event names and each is sent
     * exactly as written.
     */
    public static void reportLiveRoomClickShare() {
        try {
            EventLogger.getInstance().onError("liveRoomClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, built and dropped; no logger call.
     */
    public static void idleTrack7() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack8() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens recitePageInProccess, and reportRecitePageInProccessEnd must close exactly that
     * spelling. It uses the same id/name key renames as reportReciteInProcess, plus
     * count→sentence_count, iscomp→is_all_finished stored as a JSON boolean, and score as a
     * number.
     */
    public static void reportRecitePageInProccess(String book_id,String secondary_name,String catalog_id,String catalog_name,
                                                  String word_group_id,String word_group_name,int count,boolean iscomp,int score){
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", book_id);
            payload.put("course_name", secondary_name);
            payload.put("catalog_id", catalog_id);
            payload.put("catalog_name",catalog_name);
            payload.put("process_id", word_group_id);
            payload.put("process_name", word_group_name);
            payload.put("sentence_count",count);
            payload.put("is_all_finished", iscomp);
            payload.put("score", score);
            EventLogger.getInstance().onPageWithData("recitePageInProccess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value argument is never read; only an empty JSONObject is created and dropped.
     */
    public static void idleTrack9(String value) {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts btn_type into a local object that goes nowhere; idleTrack25 and idleTrack43 have the
     * same body.
     */
    public static void idleTrack10(String btnType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("btn_type", btnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private name-only event through onError; AICoursewarePageClickMoreFeature is sent with no
     * courseware id.
     */
    private static void reportAICoursewarePageClickMoreFeature() {
        try {
            EventLogger.getInstance().onError("AICoursewarePageClickMoreFeature");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSONObject built here is not passed on; onError receives only the name clickClassRank.
     * If the payload line were removed, the behaviour would be the same.
     */
    public static void reportClickClassRank() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onError("clickClassRank");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dictionaryIndexPage from reportDictionaryIndexPage. With no try, a logger failure
     * here propagates.
     */
    public static void reportDictionaryIndexPageEnd() {
        EventLogger.getInstance().onPageEnd("dictionaryIndexPage");
    }

    /**
     * Puts share_channel as an int. reportClickShareChannel sends the same key as a String, so a
     * consumer would see two JSON types if both were reported.
     */
    public static void idleTrack11(int shareChannel) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("share_channel", shareChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * liveName goes out as live_name under liveroomClick, which is lower-case r and distinct from
     * liveRoomClickShare.
     */
    public static void reportLiveroomClick(String liveName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("live_name", liveName);
            EventLogger.getInstance().onEventWithData("liveroomClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded on return.
     */
    public static void idleTrack12() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack13() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes recitePageInProccess, opened by reportRecitePageInProccess. The string must match
     * that call letter for letter.
     */
    public static void reportRecitePageInProccessEnd() {
        EventLogger.getInstance().onPageEnd("recitePageInProccess");
    }

    /**
     * Builds and discards an empty JSONObject.
     */
    public static void idleTrack14() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts format_type into a local payload only; nothing is reported.
     */
    public static void idleTrack15(String formatType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("format_type", formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private name-only event; no page number is attached despite the name, only the string goes
     * to onError.
     */
    private static void reportAICoursewarePageClickPageNumber(){
        try {
            EventLogger.getInstance().onError("AICoursewarePageClickPageNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three string fields under clickCollection. Any null argument drops its key, so
     * {"book_id":"7"} is possible when name and video id are null.
     */
    public static void reportClickCollection(String bookId, String bookName, String videoId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("video_id", videoId);
            EventLogger.getInstance().onEventWithData("clickCollection", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens dictionarySearchPage. Keys are sent verbatim, so searchText stays camelCase beside
     * snake_case dictionary_type. reportDictionarySearchPageEnd closes the page.
     */
    public static void reportDictionarySearchPage(String dictionaryType, String searchText) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("dictionary_type", dictionaryType);
            payload.put("searchText", searchText);
            EventLogger.getInstance().onPageWithData("dictionarySearchPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportExamPage(String paperType){
        try {
            // The guard sits inside the try, while reportLogin puts it before the try.
            // TextUtils.isEmpty is true for null and "", so neither sends examPage. A single space
            // passes and is sent.
            if(TextUtils.isEmpty(paperType)){
                return;
            }

            JSONObject payload = new JSONObject();
            // paperType is sent under the key subject, not paper_type. For example, paperType "A"
            // yields {"subject":"A"}.
            payload.put("subject", paperType);
            EventLogger.getInstance().onEventWithData("examPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips reporting when loginMode is null or "". Because the check is outside the try, only the
     * JSON build and the logger call are guarded.
     */
    public static void reportLogin(String loginMode) {
        if (TextUtils.isEmpty(loginMode)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("login_mode", loginMode);
            EventLogger.getInstance().onEventWithData("login", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value is ignored; an empty object is built and dropped.
     */
    public static void idleTrack16(String value) {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, never reported.
     */
    public static void idleTrack17() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack18() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack19() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts entry_path and an int course_id into a local object that is discarded. A null entryPath
     * leaves only course_id.
     */
    public static void idleTrack20(String entryPath, int courseId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("entry_path", entryPath);
            payload.put("course_id", courseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private page opener for AICoursewarePageStayTime. id→courseware_id and num→current_page,
     * both stored as JSON numbers. reportAICoursewarePageStayTimeEnd closes it.
     */
    private static void reportAICoursewarePageStayTime(long id,int num){
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", id);
            payload.put("current_page", num);
            EventLogger.getInstance().onPageWithData("AICoursewarePageStayTime", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four strings under clickCommitInChinese; checkPoint becomes check_point. level and result
     * are sent as given, with no mapping or validation.
     */
    public static void reportClickCommitInChinese(String word, String result, String level, String checkPoint) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("word", word);
            payload.put("result", result);
            payload.put("level", level);
            payload.put("check_point", checkPoint);
            EventLogger.getInstance().onEventWithData("clickCommitInChinese", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dictionarySearchPage from reportDictionarySearchPage. With no try, exceptions
     * propagate.
     */
    public static void reportDictionarySearchPageEnd() {
        EventLogger.getInstance().onPageEnd("dictionarySearchPage");
    }

    /**
     * bussiness→business_type, the same key reportRegisteSuccess and reportInputVerificationCode
     * use.
     */
    public static void reportFillPhoneNumberPage(String bussiness){
        try {
            JSONObject payload = new JSONObject();
            payload.put("business_type", bussiness);
            EventLogger.getInstance().onEventWithData("fillPhoneNumberPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject and drops it.
     */
    public static void idleTrack21() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * accessPath→access_path. reportMyMedalPage uses the same key for its own source argument.
     */
    public static void reportOtherPeopleMedalDetailsPage(String accessPath) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("access_path", accessPath);
            EventLogger.getInstance().onEventWithData("otherPeopleMedalDetailsPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, no call to EventLogger.
     */
    public static void idleTrack22() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack23() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack24() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts btn_type only locally; this is identical to idleTrack10.
     */
    public static void idleTrack25(String btnType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("btn_type", btnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private closer for AICoursewarePageStayTime. An exception from onPageEnd reaches the
     * in-class caller because there is no try.
     */
    private static void reportAICoursewarePageStayTimeEnd() {
        EventLogger.getInstance().onPageEnd("AICoursewarePageStayTime");
    }

    /**
     * Builds member_amount and member_type first. It then returns before reporting when
     * OwnApplicationLike.getUserInfo() is null, so no clickConfirmPay event is sent at all in that
     * case. Otherwise it adds is_member and sends the event.
     */
    public static void reportClickConfirmPay(String memberType, int memberAmount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("member_amount", memberAmount);
            payload.put("member_type", memberType);
            // The early return drops the partly built payload. Moving this check above the puts
            // would not change what is reported.
            if (OwnApplicationLike.getUserInfo() == null) {
                return;
            }
            // vipType comes from MemberUtil.getMemberType(). is_member is false only when every
            // isVip check returns false, and true as soon as one returns true.
            int vipType = MemberUtil.getMemberType();
            if (!VipHelper.isVip(vipType) && !VipHelper.isVip(vipType)
                    && !VipHelper.isVip(vipType)) {
                payload.put("is_member", false);
            } else {
                payload.put("is_member", true);
            }
            EventLogger.getInstance().onEventWithData("clickConfirmPay", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when questionType is null or "". The check is outside the try. It otherwise
     * opens the doExercise page with nine fields, and reportDoExerciseEnd closes it. score is
     * stored as a number, and the rest as strings or removed keys when null.
     */
    public static void reportDoExercise(String subject, String source, String sourceValue, String questionId,
            String questionType, String sentence, int score, String answer, String result) {
        if (TextUtils.isEmpty(questionType)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            payload.put("source", source);
            payload.put("source_value", sourceValue);
            payload.put("question_id", questionId);
            payload.put("question_type", questionType);
            payload.put("sentence", sentence);
            payload.put("score", score);
            payload.put("answer", answer);
            payload.put("result", result);
            EventLogger.getInstance().onPageWithData("doExercise", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty JSONObject rather than null, so the logger always gets a payload object.
     * reportClickNext is the one method here that passes null.
     */
    public static void reportFirstChooseGradePage() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("firstChooseGradePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload and discards it.
     */
    public static void idleTrack26() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isWinner is stored as a JSON boolean and score as a number. pkedUserName and pkedUserId
     * describe the opponent, the same keys reportPassPKPageWithOpponent uses.
     */
    public static void reportPKResultPage(String bookId, String bookName, int score, String textId, String textName,
            boolean isWinner, String pkedUserName, String pkedUserId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("score", score);
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            payload.put("is_winner", isWinner);
            payload.put("pked_user_name", pkedUserName);
            payload.put("pked_user_id", pkedUserId);
            EventLogger.getInstance().onEventWithData("PKResultPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack27() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * businessType→business_type under registeSuccess. The event string is sent as written.
     */
    public static void reportRegisteSuccess(String businessType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("business_type", businessType);
            EventLogger.getInstance().onEventWithData("registeSuccess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No fields and no logger call.
     */
    public static void idleTrack28() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack29() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event; the popup itself carries no data here.
     */
    public static void reportAccessRightsPopup() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("accessRightsPopup", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isAvailable is a String while isExist is a boolean, so is_available carries whatever text
     * the caller gives and is_exist is true/false. This opens the clickCorrection page, closed by
     * reportClickCorrectionEnd. The three counts go out as numbers.
     */
    public static void reportClickCorrection(String isAvailable, boolean isExist, int correctCount, int doubtCount,
            int wrongCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("is_available", isAvailable);
            payload.put("is_exist", isExist);
            payload.put("correct_count", correctCount);
            payload.put("doubt_count", doubtCount);
            payload.put("wrong_count", wrongCount);
            EventLogger.getInstance().onPageWithData("clickCorrection", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens doExercisePage, which is distinct from the doExercise page opened by reportDoExercise.
     * isAllFinished is stored as a boolean. reportDoExercisePageEnd closes it.
     */
    public static void reportDoExercisePage(String subject, boolean isAllFinished, String source, String sourceValue,
            int score) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            payload.put("is_all_finished", isAllFinished);
            payload.put("source", source);
            payload.put("source_value", sourceValue);
            payload.put("score", score);
            EventLogger.getInstance().onPageWithData("doExercisePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * gradeId is an int, so grade_id is a JSON number. The companion reportFirstChooseGradePage
     * sends no fields.
     */
    public static void reportFirstChooseGradePageClickYes(int gradeId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("grade_id", gradeId);
            EventLogger.getInstance().onEventWithData("firstChooseGradePageClickYes", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event mathDanweiClick through onError.
     */
    public static void reportMathDanweiClick(){
        try {
            EventLogger.getInstance().onError("mathDanweiClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts module_name and drops the payload.
     */
    public static void idleTrack30(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, never passed on.
     */
    public static void idleTrack31() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body: unlike idleTrack31, it does not even build a payload.
     */
    public static void idleTrack32() {}

    /**
     * bookId is an int here, so book_id is a number. Several other methods send book_id as a
     * String.
     */
    public static void reportTeachAssistantPageClickBook(int bookId){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            EventLogger.getInstance().onEventWithData("teachAssistantPageClickBook", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and discards an empty object.
     */
    public static void idleTrack33() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the accept button of the popup reported by reportAccessRightsPopup.
     */
    public static void reportAccessRightsPopupClickYes() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("accessRightsPopupClickYes", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes clickCorrection from reportClickCorrection. There is no try.
     */
    public static void reportClickCorrectionEnd() {
        EventLogger.getInstance().onPageEnd("clickCorrection");
    }

    /**
     * Closes doExercisePage, not doExercise; reportDoExerciseEnd handles the other one.
     */
    public static void reportDoExercisePageEnd() {
        EventLogger.getInstance().onPageEnd("doExercisePage");
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack34() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * catalogId→catalog_id under mathGamingDanweiBackClick. reportMathGamingDanweiShow sends the
     * same key.
     */
    public static void reportMathGamingDanweiBackClick(String catalogId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            EventLogger.getInstance().onEventWithData("mathGamingDanweiBackClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name is put into a local object only.
     */
    public static void idleTrack35(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No fields and no logger call.
     */
    public static void idleTrack36() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the caller's string straight to onAction with no payload and no try. The event name
     * is therefore whatever the caller supplies, and a logger exception reaches the caller.
     */
    public static void forwardRawEvent(String eventName){
        EventLogger.getInstance().onAction(eventName);
    }

    /**
     * Empty-payload event for the sort control.
     */
    public static void reportTeachAssistantPageClickSort(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("teachAssistantPageClickSort", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject and drops it.
     */
    public static void idleTrack37() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts courseware_id as a long and discards it; idleTrack183 and idleTrack189 are identical.
     */
    public static void idleTrack38(long coursewareId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportClickDeclaimChn() {
        try {
            EventLogger.getInstance().onError("clickDeclaimChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes doExercise from reportDoExercise. If reportDoExercise skipped an empty questionType,
     * this call still runs whenever the caller makes it.
     */
    public static void reportDoExerciseEnd() {
        EventLogger.getInstance().onPageEnd("doExercise");
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack39() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same catalog_id key as the matching back-click event, so show and back events can share one
     * catalog value.
     */
    public static void reportMathGamingDanweiShow(String catalogId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            EventLogger.getInstance().onEventWithData("mathGamingDanweiShow", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts module_name and user_attributes into a local object; nothing is sent.
     */
    public static void idleTrack40(String moduleName, String userAttributes) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
            payload.put("user_attributes", userAttributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject and lets it go.
     */
    public static void idleTrack41() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event remindBannerClickRebuy.
     */
    public static void reportRemindBannerClickRebuy() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("remindBannerClickRebuy", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts book_id as a String into a discarded object.
     */
    public static void idleTrack42(String bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * btn_type only, locally; this matches idleTrack10 and idleTrack25.
     */
    public static void idleTrack43(String btnType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("btn_type", btnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body; all three arguments are ignored.
     */
    public static void idleTrack44(String first, String second, String third) {}

    /**
     * Four string fields. source here is the category entry point, sent under a plain source key.
     */
    public static void reportClickDictionaryCategory(String dictionaryType, String categoryId, String categoryName,
            String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("dictionary_type", dictionaryType);
            payload.put("category_id", categoryId);
            payload.put("category_name", categoryName);
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("clickDictionaryCategory", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event dubbingScoringPage through onError; no score or video is attached.
     */
    public static void reportDubbingScoringPage() {
        try {
            EventLogger.getInstance().onError("dubbingScoringPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack45() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is named bookId but is sent as catalog_id. Callers must pass the catalog value
     * for this event to line up with mathGamingKousuanShow.
     */
    public static void reportMathGamingKousuanBackClick(String bookId){
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", bookId);
            EventLogger.getInstance().onEventWithData("mathGamingKousuanBackClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends paperPage with a camel-case P. reportPaperPageLowerCase sends paperpage, a separate
     * event name with the same source payload.
     */
    public static void reportPaperPage(String source){
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("paperPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject, never passed on.
     */
    public static void idleTrack46() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError without a try, so an exception from the logger propagates.
     */
    public static void reportRetrieveCode(){
        EventLogger.getInstance().onError("retrieveCode");
    }

    /**
     * Empty object, dropped.
     */
    public static void idleTrack47() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack48() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * filter_content is put locally only.
     */
    public static void idleTrack49(String filterContent) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("filter_content", filterContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same three keys as reportDictionaryContentPage, but sent as a one-off
     * clickDictionaryCollect event instead of a page.
     */
    public static void reportClickDictionaryCollect(String dictionaryType, String dictionaryId, String dictionaryText) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("dictionary_type", dictionaryType);
            payload.put("dictionary_id", dictionaryId);
            payload.put("dictionary_text", dictionaryText);
            EventLogger.getInstance().onEventWithData("clickDictionaryCollect", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only VIP tap on the scoring page through onError.
     */
    public static void reportDubbingScoringPageClickVIP(){
        try {
            EventLogger.getInstance().onError("dubbingScoringPageClickVIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the empty-string literal; Java interns literals, so every call returns the same
     * String instance.
     */
    public static String defaultEmptyValue() {
        return "";
    }

    /**
     * bookId is sent as catalog_id, mirroring reportMathGamingKousuanBackClick.
     */
    public static void reportMathGamingKousuanShow(String bookId){
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", bookId);
            EventLogger.getInstance().onEventWithData("mathGamingKousuanShow", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lower-case paperpage is a different event name from paperPage. Choose the method by which
     * name the receiving reports expect.
     */
    public static void reportPaperPageLowerCase(String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("paperpage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No fields, no logger call.
     */
    public static void idleTrack50() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * videoName→video_name under sciencePageClickScienceVideo.
     */
    public static void reportSciencePageClickScienceVideo(String videoName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("video_name", videoName);
            EventLogger.getInstance().onEventWithData("sciencePageClickScienceVideo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack51() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event ExersiceListenPage, with a capital E, sent exactly as written.
     */
    public static void reportExersiceListenPage(){
        try {
            EventLogger.getInstance().onError("ExersiceListenPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts type_content and drops the object.
     */
    public static void idleTrack52(String typeContent) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("type_content", typeContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject and discards it.
     */
    public static void idleTrack53() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eight fields for one dubbed sentence. cancelTime and score are ints, so they go out as
     * numbers, and the six strings drop out when null.
     */
    public static void reportDubbingVideo(String source, String sourceValue, String videoId, String videoName,
            String sentenceId, String sentence, int cancelTime, int score) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("source_value", sourceValue);
            payload.put("video_id", videoId);
            payload.put("video_name", videoName);
            payload.put("sentence_id", sentenceId);
            payload.put("sentence", sentence);
            payload.put("cancel_time", cancelTime);
            payload.put("score", score);
            EventLogger.getInstance().onEventWithData("dubbingVideo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bookType is sent under current_book_islock, so whatever string the caller uses for the
     * book's type is what the key carries.
     */
    public static void reportGlobalReadClickCancel(String bookId,String bookName,String bookType){
        try {
            JSONObject payload = new JSONObject();
            payload.put("current_book_id", bookId);
            payload.put("current_book_name", bookName);
            payload.put("current_book_islock", bookType);
            EventLogger.getInstance().onEventWithData("globalReadClickCancel", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the two counts raw. For example, beforeNutCount 10 and afterNutCount 7 give
     * before_nut_count 10 and after_nut_count 7; no difference is computed here.
     */
    public static void reportMathGamingResultExBtnClick(String catalogId, int beforeNutCount, int afterNutCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            payload.put("before_nut_count", beforeNutCount);
            payload.put("after_nut_count", afterNutCount);
            EventLogger.getInstance().onEventWithData("mathGamingResultExBtnClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The collected word text goes under collect_word_content as a String.
     * reportCollectPageWordsBeginBtnClick puts an int under the same key.
     */
    public static void reportParentsListenWriteCollectClick(String content){
        try {
            JSONObject payload = new JSONObject();
            payload.put("collect_word_content", content);
            EventLogger.getInstance().onEventWithData("parentsListenWriteCollectClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, never reported.
     */
    public static void idleTrack54() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event sciencePlayerClickPlaylist through onError.
     */
    public static void reportSciencePlayerClickPlaylist() {
        try {
            EventLogger.getInstance().onError("sciencePlayerClickPlaylist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens textFollowUpChinesePage through onTrace, with no data;
     * reportTextFollowUpChinesePageEnd closes it with onPageEnd. There is no try.
     */
    public static void reportTextFollowUpChinesePageStart() {
        EventLogger.getInstance().onTrace("textFollowUpChinesePage");
    }

    /**
     * Builds an empty payload and drops it.
     */
    public static void idleTrack55() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * title, content and pageOpType are forwarded unchanged; pageOpType becomes page_op_type.
     */
    public static void reportAppGlobalNotifyStartClick(String title, String content, String pageOpType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("title", title);
            payload.put("content", content);
            payload.put("page_op_type", pageOpType);
            EventLogger.getInstance().onEventWithData("appGlobalNotifyStartClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is created outside the try, and only JSONException is caught, so a runtime
     * exception from EventLogger propagates to the caller. name is sent as subject and title as
     * finish_status.
     */
    public static void reportClickDoHomework(String name,String title){
        JSONObject payload = new JSONObject();
        try {
            payload.put("subject", name);
            payload.put("finish_status", title);
            EventLogger.getInstance().onEventWithData("clickDoHomework", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the hot tab of the dubbing video list.
     */
    public static void reportDubbingVideoListPageClickHot(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("dubbingVideoListPageClickHot", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three keys as reportGlobalReadClickCancel, under globalReadClickToBook; bookType again
     * lands in current_book_islock.
     */
    public static void reportGlobalReadClickToBook(String bookId,String bookName,String bookType){
        try {
            JSONObject payload = new JSONObject();
            payload.put("current_book_id", bookId);
            payload.put("current_book_name", bookName);
            payload.put("current_book_islock", bookType);
            EventLogger.getInstance().onEventWithData("globalReadClickToBook", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type and catalogId are sent as strings under mathGamingResultPage.
     */
    public static void reportMathGamingResultPage(String type, String catalogId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("type", type);
            payload.put("catalog_id", catalogId);
            EventLogger.getInstance().onEventWithData("mathGamingResultPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One of two senders of passPKPage. This one has no opponent fields, while
     * reportPassPKPageWithOpponent adds pked_user_id and pked_user_name under the same event name.
     */
    public static void reportPassPKPage(String bookId, String bookName, String textId, String textName, String source,
            String passOrPk) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            payload.put("source", source);
            payload.put("pass_or_pk", passOrPk);
            EventLogger.getInstance().onEventWithData("passPKPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload despite the name; nothing about login is built or sent.
     */
    public static void idleTrackLogin() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportSciencePlayerPlaymediaAll() {
        try {
            EventLogger.getInstance().onError("sciencePlayerPlaymediaAll");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes textFollowUpChinesePage, opened by reportTextFollowUpChinesePageStart through
     * onTrace.
     */
    public static void reportTextFollowUpChinesePageEnd() {
        EventLogger.getInstance().onPageEnd("textFollowUpChinesePage");
    }

    /**
     * Puts paper_id as an int and discards it.
     */
    public static void idleTrack57(int paperId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("paper_id", paperId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * audioName→audio_name. The three reportAudioPlayPageClick* methods send the same single key.
     */
    public static void reportAudioPlayPage(String audioName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("audio_name", audioName);
            EventLogger.getInstance().onEventWithData("audioPlayPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickDubbingRobot.
     */
    public static void reportClickDubbingRobot(){
        try {
            EventLogger.getInstance().onError("clickDubbingRobot");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tagname is sent as module_name, the same key reportDubbingVideoListPageClickSort uses.
     */
    public static void reportDubbingVideoListPageClickNew(String tagname){
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", tagname);
            EventLogger.getInstance().onEventWithData("dubbingVideoListPageClickNew", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportGlobalReadClickToList(){
        try {
            EventLogger.getInstance().onError("globalReadClickToList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share tap on the math game result page.
     */
    public static void reportMathGamingResultPageShareClick() {
        try {
            EventLogger.getInstance().onError("mathGamingResultPageShareClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends passPKPage, the same event name as reportPassPKPage, with the opponent's id and name
     * added. A null pkedUserId removes that key, so the payload then matches the plain variant.
     */
    public static void reportPassPKPageWithOpponent(String bookId, String bookName, String textId, String textName,
            String source, String passOrPk, String pkedUserId, String pkedUserName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            payload.put("source", source);
            payload.put("pass_or_pk", passOrPk);
            payload.put("pked_user_id", pkedUserId);
            payload.put("pked_user_name", pkedUserName);
            EventLogger.getInstance().onEventWithData("passPKPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and drops an empty JSONObject.
     */
    public static void idleTrack58() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event sciencePlayermediaList, with a lower-case m, sent as written.
     */
    public static void reportSciencePlayermediaList() {
        try {
            EventLogger.getInstance().onError("sciencePlayermediaList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens textFollowUpPlayPage with text id and name; reportTextFollowUpPlayPageEnd closes it.
     */
    public static void reportTextFollowUpPlayPage(String textId, String textName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            EventLogger.getInstance().onPageWithData("textFollowUpPlayPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event LoginChooseTypePage, with a capital L, through onError.
     */
    public static void reportLoginChooseTypePage() {
        try {
            EventLogger.getInstance().onError("LoginChooseTypePage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single audio_name field under audioPlayPageClickPlayMode.
     */
    public static void reportAudioPlayPageClickPlayMode(String audioName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("audio_name", audioName);
            EventLogger.getInstance().onEventWithData("audioPlayPageClickPlayMode", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event. The string clickEnNewgarmmartraining is sent exactly as written, so
     * renaming the method leaves the event name unchanged.
     */
    public static void reportClickEnNewgarmmartraining() {
        try {
            EventLogger.getInstance().onError("clickEnNewgarmmartraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tagName→module_name, matching reportDubbingVideoListPageClickNew.
     */
    public static void reportDubbingVideoListPageClickSort(String tagName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", tagName);
            EventLogger.getInstance().onEventWithData("dubbingVideoListPageClickSort", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * size is a String here, so list_count carries text: "12" is sent as the string "12", not the
     * number 12.
     */
    public static void reportGlobalReadListPage(String size){
        try {
            JSONObject payload = new JSONObject();
            payload.put("list_count", size);
            EventLogger.getInstance().onEventWithData("globalReadListPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * catalogId→catalog_id under mathGamingShushiBackClick.
     */
    public static void reportMathGamingShushiBackClick(String catalogId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            EventLogger.getInstance().onEventWithData("mathGamingShushiBackClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * score is a number, and the four id and name strings drop out when null.
     */
    public static void reportPassResultPage(String bookId, String bookName, int score, String textId, String textName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("score", score);
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            EventLogger.getInstance().onEventWithData("passResultPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack59() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event sciencePlayermediaName.
     */
    public static void reportSciencePlayermediaName() {
        try {
            EventLogger.getInstance().onError("sciencePlayermediaName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes textFollowUpPlayPage from reportTextFollowUpPlayPage.
     */
    public static void reportTextFollowUpPlayPageEnd() {
        EventLogger.getInstance().onPageEnd("textFollowUpPlayPage");
    }

    /**
     * loginType→login_type. reportLoginErroEvent uses the same key.
     */
    public static void reportLoginChooseTypePageClick(String loginType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("login_type", loginType);
            EventLogger.getInstance().onEventWithData("LoginChooseTypePageClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * audio_name under audioPlayPageClickPlaylist.
     */
    public static void reportAudioPlayPageClickPlaylist(String audioName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("audio_name", audioName);
            EventLogger.getInstance().onEventWithData("audioPlayPageClickPlaylist", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportClickEnNewlisteningtraining() {
        try {
            EventLogger.getInstance().onError("clickEnNewlisteningtraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument names do not match the keys: name→source, title→source_value, courseId→video_id,
     * courseName→video_name, count→sentence_count. It opens "dubbingVideoPage",
     * which reportDubbingVideoPageEnd closes.
     */
    public static void reportDubbingVideoPage(String name,String title,String courseId,String courseName,int count,boolean isAllFinished,int score){
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", name);
            payload.put("source_value", title);
            payload.put("video_id", courseId);
            payload.put("video_name", courseName);
            payload.put("sentence_count", count);
            // is_all_finished is stored as a JSON boolean, and count and score as numbers.
            payload.put("is_all_finished", isAllFinished);
            payload.put("score", score);
            EventLogger.getInstance().onPageWithData("dubbingVideoPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event homePageClickMyFavorites.
     */
    public static void reportHomePageClickMyFavorites() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("homePageClickMyFavorites", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * catalog_id under mathGamingShushiShow, pairing with the Shushi back-click event.
     */
    public static void reportMathGamingShushiShow(String catalogId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            EventLogger.getInstance().onEventWithData("mathGamingShushiShow", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share tap on the pass result page.
     */
    public static void reportPassResultPageClickShare() {
        try {
            EventLogger.getInstance().onError("passResultPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject and drops it.
     */
    public static void idleTrack60() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack61() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens textReadingPage via onTrace with no data; reportTextReadingPageEnd closes it.
     */
    public static void reportTextReadingPageStart() {
        EventLogger.getInstance().onTrace("textReadingPage");
    }

    /**
     * Name-only event LoginChooseTypeShortMessageClick.
     */
    public static void reportLoginChooseTypeShortMessageClick() {
        try {
            EventLogger.getInstance().onError("LoginChooseTypeShortMessageClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * audio_name under audioPlayPageClickVoiceSpeed.
     */
    public static void reportAudioPlayPageClickVoiceSpeed(String audioName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("audio_name", audioName);
            EventLogger.getInstance().onEventWithData("audioPlayPageClickVoiceSpeed", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportClickEnNeworaltraining() {
        try {
            EventLogger.getInstance().onError("clickEnNeworaltraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no try, so a logger exception while closing dubbingVideoPage propagates.
     */
    public static void reportDubbingVideoPageEnd() {
        EventLogger.getInstance().onPageEnd("dubbingVideoPage");
    }

    /**
     * Empty-payload event homePageMyFavoritesPage.
     */
    public static void reportHomePageMyFavoritesPage() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("homePageMyFavoritesPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens mathKnowledgePointsVideo. videoDuration is an int, sent as a number; the unit is
     * whatever the caller measured. reportMathKnowledgePointsVideoEnd closes the page.
     */
    public static void reportMathKnowledgePointsVideo(String videoUrl, String videoName, String knowledgeId,
            String knowledgeName, int videoDuration) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("video_url", videoUrl);
            payload.put("video_name", videoName);
            payload.put("knowledge_id", knowledgeId);
            payload.put("knowledge_name", knowledgeName);
            payload.put("video_duration", videoDuration);
            EventLogger.getInstance().onPageWithData("mathKnowledgePointsVideo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack62() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack63() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack64() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes textReadingPage from reportTextReadingPageStart.
     */
    public static void reportTextReadingPageEnd() {
        EventLogger.getInstance().onPageEnd("textReadingPage");
    }

    /**
     * erroTimes is a String, so erro_times carries text rather than a count. The event name
     * LoginErroEvent and its keys are sent as written.
     */
    public static void reportLoginErroEvent(String erroContent, String erroTimes, String loginType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("erro_content", erroContent);
            payload.put("erro_times", erroTimes);
            payload.put("login_type", loginType);
            EventLogger.getInstance().onEventWithData("LoginErroEvent", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject, never reported.
     */
    public static void idleTrack65() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportClickEnNewreadingtraining() {
        try {
            EventLogger.getInstance().onError("clickEnNewreadingtraining");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends onEventWithData under dubbingVideoPlayPage, the same string reportDubbingVideoPlayPage
     * opens as a page. This is a separate one-off event call, not onPageEnd, so it does not stand
     * in for reportDubbingVideoPlayPageEnd.
     */
    public static void reportDubbingVideoPlayPageModule(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
            EventLogger.getInstance().onEventWithData("dubbingVideoPlayPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the push-permission popup on the home page.
     */
    public static void reportHomePageOpenPushPopup() {
        try {
            EventLogger.getInstance().onError("homePageOpenPushPopup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes mathKnowledgePointsVideo.
     */
    public static void reportMathKnowledgePointsVideoEnd() {
        EventLogger.getInstance().onPageEnd("mathKnowledgePointsVideo");
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack66() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack67() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack68() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens textReadingPlayPage with text id and name; reportTextReadingPlayPageEnd closes it.
     */
    public static void reportTextReadingPlayPage(String textId, String textName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            EventLogger.getInstance().onPageWithData("textReadingPlayPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isOpen is stored as a JSON boolean under is_open, with event name NotificationStatus.
     */
    public static void reportNotificationStatus(boolean isOpen) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("is_open", isOpen);
            EventLogger.getInstance().onEventWithData("NotificationStatus", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentPage is an int, so current_page is numeric. source is sent as given.
     */
    public static void reportBookReadingPage(String bookId, String bookName, int currentPage, String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("current_page", currentPage);
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("bookReadingPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as reportClickDoHomework: the payload is outside the try, only JSONException is
     * caught, name becomes subject and type becomes finish_status.
     */
    public static void reportClickHomeworkList(String name,String type) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("subject", name);
            payload.put("finish_status", type);
            EventLogger.getInstance().onEventWithData("clickHomeworkList", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body: no payload and no call.
     */
    public static void idleTrack69() {}

    /**
     * Name-only event for the open button of the home push popup.
     */
    public static void reportHomePageOpenPushPopupClickOpen() {
        try {
            EventLogger.getInstance().onError("homePageOpenPushPopupClickOpen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError without a try, so logger exceptions propagate.
     */
    public static void reportMathKousuanClick(){
        EventLogger.getInstance().onError("mathKousuanClick");
    }

    /**
     * Builds an empty JSONObject and lets it go.
     */
    public static void idleTrack70() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack71() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body.
     */
    public static void idleTrack72() {}

    /**
     * Closes textReadingPlayPage.
     */
    public static void reportTextReadingPlayPageEnd() {
        EventLogger.getInstance().onPageEnd("textReadingPlayPage");
    }

    /**
     * Empty payload, not passed on.
     */
    public static void idleTrack73() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event in the account-cancellation flow.
     */
    public static void reportCancellationAccountClickAgainThinkAgain() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountClickAgainThinkAgain", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSONObject built here is never used; onError receives only clickInviteClassmate.
     */
    public static void reportClickInviteClassmate() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onError("clickInviteClassmate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * moduleName→module_name under dubbingVideoPlayPageClickChange.
     */
    public static void reportDubbingVideoPlayPageClickChange(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
            EventLogger.getInstance().onEventWithData("dubbingVideoPlayPageClickChange", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event homePageOpenPushSuccess.
     */
    public static void reportHomePageOpenPushSuccess() {
        try {
            EventLogger.getInstance().onError("homePageOpenPushSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens mathOralCalculateGamePage with type; reportMathOralCalculateGamePageEnd closes it.
     */
    public static void reportMathOralCalculateGamePage(String type) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("type", type);
            EventLogger.getInstance().onPageWithData("mathOralCalculateGamePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack74() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack75() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activityId is an int, so activity_id is numeric.
     */
    public static void reportShareActivityEvents(String activityName, int activityId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("activity_name", activityName);
            payload.put("activity_id", activityId);
            EventLogger.getInstance().onEventWithData("shareActivityEvents", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * grade is sent under volume and gradeId under grade_id, so the argument named grade must hold
     * the volume value.
     */
    public static void reportTextbookResourcesBookDetails(String bookId,String bookName,String gradeId,String grade){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("grade_id", gradeId);
            payload.put("volume", grade);
            EventLogger.getInstance().onEventWithData("textbookResourcesBookDetails", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object only.
     */
    public static void idleTrack76() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the apply-cancel button.
     */
    public static void reportCancellationAccountClickApplyCancel() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountClickApplyCancel", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event through onError.
     */
    public static void reportClickMathTopteacherclass(){
        try {
            EventLogger.getInstance().onError("clickMathTopteacherclass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body.
     */
    public static void idleTrack77() {}

    /**
     * Empty-payload event homepageClick.
     */
    public static void reportHomepageClick(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("homepageClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes mathOralCalculateGamePage.
     */
    public static void reportMathOralCalculateGamePageEnd() {
        EventLogger.getInstance().onPageEnd("mathOralCalculateGamePage");
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack78() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack79() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * source, courseName and courseId under showCoursePage.
     */
    public static void reportShowCoursePage(String source, String courseName, String courseId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("course_name", courseName);
            payload.put("course_id", courseId);
            EventLogger.getInstance().onEventWithData("showCoursePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same four fields as reportTextbookResourcesBookDetails, with eventName added as
     * btn_type.
     */
    public static void reportTextbookResourcesBookDetailsBtns(String bookId,String bookName,String gradeId,String grade,String eventName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("grade_id", gradeId);
            payload.put("volume", grade);
            payload.put("btn_type", eventName);
            EventLogger.getInstance().onEventWithData("textbookResourcesBookDetailsBtns", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share event PKResultPageClickShare.
     */
    public static void reportPKResultPageClickShare() {
        try {
            EventLogger.getInstance().onError("PKResultPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the captcha request during account cancellation.
     */
    public static void reportCancellationAccountClickGetCaptcha() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountClickGetCaptcha", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event clickNewPersonTask.
     */
    public static void reportClickNewPersonTask() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("clickNewPersonTask", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is Tab_type with a capital T, put locally only.
     */
    public static void idleTrack80(String tabType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("Tab_type", tabType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event homepageClickEnterClass.
     */
    public static void reportHomepageClickEnterClass(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("homepageClickEnterClass", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The correct and incorrect counts and the duration are Strings and travel as text, while
     * goldCount is an int and travels as a number. For example, "8", "2", "60", 5 gives three
     * strings and one number.
     */
    public static void reportMathOralCalculateGameResult(String correctCount, String incorrectCount, String duration,
            int goldCount, String type) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("correct_count", correctCount);
            payload.put("incorrect_count", incorrectCount);
            payload.put("duration", duration);
            payload.put("gold_count", goldCount);
            payload.put("type", type);
            EventLogger.getInstance().onEventWithData("mathOralCalculateGameResult", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event personalSpacePage.
     */
    public static void reportPersonalSpacePage(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("personalSpacePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack81() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack82() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same four keys as reportTextbookResourcesBookDetails, with grade again sent as volume.
     */
    public static void reportTextbookResourcesClick(String bookId,String bookName,String gradeId,String grade){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("grade_id", gradeId);
            payload.put("volume", grade);
            EventLogger.getInstance().onEventWithData("textbookResourcesClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, never reported.
     */
    public static void idleTrack83() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event in the cancellation flow.
     */
    public static void reportCancellationAccountClickNewPersonTask() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountClickNewPersonTask", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes null instead of a JSONObject and has no try, so handling a missing payload is left to
     * onEventWithData, and any exception it throws reaches the caller.
     */
    public static void reportClickNext(){
        EventLogger.getInstance().onEventWithData("clickNext", null);
    }

    /**
     * Empty body.
     */
    public static void idleTrack84() {}

    /**
     * Empty-payload event homepageClickEnterLive.
     */
    public static void reportHomepageClickEnterLive(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("homepageClickEnterLive", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * catalogId, catalogName and type are sent as strings.
     */
    public static void reportMathOralCalculateGameResultClick(String catalogId, String catalogName, String type) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            payload.put("type", type);
            EventLogger.getInstance().onEventWithData("mathOralCalculateGameResultClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the privacy settings entry.
     */
    public static void reportPersonalSpacePageClickPrivacySet(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("personalSpacePageClickPrivacySet", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack85() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts student_grade locally, the same as idleTrack6.
     */
    public static void idleTrack86(String studentGrade) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("student_grade", studentGrade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument order and keys cross: grade goes to subjectID and num to commonly_used_count. For
     * example, ("3", "math") yields subjectID "math" and commonly_used_count "3".
     */
    public static void reportTextbookResourcesPage(String num,String grade){
        try {
            JSONObject payload = new JSONObject();
            payload.put("subjectID", grade);
            payload.put("commonly_used_count", num);
            EventLogger.getInstance().onEventWithData("textbookResourcesPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and discards an empty payload.
     */
    public static void idleTrack87() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event cancellationAccountClickOk.
     */
    public static void reportCancellationAccountClickOk() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountClickOk", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * organization is the only field. reportPointReadPage sends the same key.
     */
    public static void reportClickPointRead(String organization) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("organization", organization);
            EventLogger.getInstance().onEventWithData("clickPointRead", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name under dubbingVideoPlayPageClickMore.
     */
    public static void reportDubbingVideoPlayPageClickMore(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
            EventLogger.getInstance().onEventWithData("dubbingVideoPlayPageClickMore", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event homepageClickHomework.
     */
    public static void reportHomepageClickHomework(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("homepageClickHomework", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments are renamed on the way out: num→catalog_id, type→catalog_name, source→type.
     * Callers must pass the catalog id first, then its name, then the type.
     */
    public static void reportMathOralCalculateItemClick(String num, String type,String source){
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", num);
            payload.put("catalog_name", type);
            payload.put("type", source);
            EventLogger.getInstance().onEventWithData("mathOralCalculateItemClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * privacyOpen is sent as a boolean.
     */
    public static void reportPersonalSpacePagePrivacyPopupClick(boolean privacyOpen){
        try {
            JSONObject payload = new JSONObject();
            payload.put("privacy_open",privacyOpen);
            EventLogger.getInstance().onEventWithData("personalSpacePagePrivacyPopupClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack88() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack89() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body; value is ignored.
     */
    public static void idleTrack90(String value) {}

    /**
     * Builds an empty JSONObject and drops it.
     */
    public static void idleTrack91() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event cancellationAccountClickThinkAgain.
     * reportCancellationAccountClickAgainThinkAgain sends a different string.
     */
    public static void reportCancellationAccountClickThinkAgain() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountClickThinkAgain", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickRAZ.
     */
    public static void reportClickRAZ() {
        try {
            EventLogger.getInstance().onError("clickRAZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body.
     */
    public static void idleTrack92() {}

    /**
     * source, bookId and bookName under homeworkCommentaryPage.
     */
    public static void reportHomeworkCommentaryPage(String source, String bookId, String bookName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            EventLogger.getInstance().onEventWithData("homeworkCommentaryPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * num→catelog_number, spelled that way in the key, and theme→volume; grade→grade_id and
     * type→type.
     */
    public static void reportMathOralCalculatePage(String num,String grade,String theme,String type){
        try {
            JSONObject payload = new JSONObject();
            payload.put("catelog_number", num);
            payload.put("grade_id", grade);
            payload.put("volume", theme);
            payload.put("type", type);
            EventLogger.getInstance().onEventWithData("mathOralCalculatePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event phoneCodeLoginPage.
     */
    public static void reportPhoneCodeLoginPage() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("phoneCodeLoginPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack93() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack94() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every entry of params into a local payload that is then dropped; eventName is never
     * read. A null params throws NullPointerException at keySet, which the catch prints. A null
     * value removes its key. A NaN or infinite Double makes put throw JSONException, which stops
     * the copy partway.
     */
    public static void idleTrack95(String eventName, HashMap<String, Object> params) {
        try {
            JSONObject payload = new JSONObject();
            Set<String> keys = params.keySet();
            if (keys != null && keys.size() != 0) {
                for (String key : keys) {
                    payload.put(key, params.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack96() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the second confirm step of account cancellation.
     */
    public static void reportCancellationAccountDoubleConfirmWriteoff() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("cancellationAccountDoubleConfirmWriteoff", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickReciteChn.
     */
    public static void reportClickReciteChn(){
        try {
            EventLogger.getInstance().onError("clickReciteChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share event from the dubbing video player.
     */
    public static void reportDubbingVideoPlayPageClickShare() {
        try {
            EventLogger.getInstance().onError("dubbingVideoPlayPageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * subject is sent unchecked under homeworkPage, so null gives an empty payload.
     */
    public static void reportHomeworkPage(String subject) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            EventLogger.getInstance().onEventWithData("homeworkPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts menu_name locally; idleTrack110 and idleTrack133 have the same body.
     */
    public static void idleTrack97(String menuName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("menu_name", menuName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the get-code button.
     */
    public static void reportPhoneCodeLoginPageClickGetCode() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("phoneCodeLoginPageClickGetCode", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack98() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack99() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageName→page_name and buttonName→button_name. The event name trainingPageClickBotton is
     * sent verbatim.
     */
    public static void reportTrainingPageClickBotton(String pageName, String buttonName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("page_name", pageName);
            payload.put("button_name", buttonName);
            EventLogger.getInstance().onEventWithData("trainingPageClickBotton", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private. It returns without reporting when subjectName is null or "", and that guard is
     * inside the try. The payload shape matches reportAICourseUserFeedbackPage, differing only in
     * the event name.
     */
    private static void reportAICourseStarRatingPage(long coursewareId, String contentModule, String subjectName) {
        try {
            if (TextUtils.isEmpty(subjectName)) {
                return;
            }
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
            payload.put("content_module", contentModule);
            payload.put("subject_name", subjectName);
            EventLogger.getInstance().onEventWithData("AICourseStarRatingPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload and drops it.
     */
    public static void idleTrack100() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts image_id as a long and discards it.
     */
    public static void idleTrack101(long imageId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("image_id", imageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sourceValue is the last parameter but is put before score. JSON objects are keyed, not
     * ordered, so the put order does not affect the fields. cancelTime and score are numeric.
     */
    public static void reportClickRecordingInPassPK(String bookId, String bookName, String sentenceId, String sentence,
            int cancelTime, String source, int score, String passOrPk, String sourceValue) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("sentence_id", sentenceId);
            payload.put("sentence", sentence);
            payload.put("cancel_time", cancelTime);
            payload.put("source", source);
            payload.put("source_value", sourceValue);
            payload.put("score", score);
            payload.put("pass_or_pk", passOrPk);
            EventLogger.getInstance().onEventWithData("clickRecordingInPassPK", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens dubbingVideoPlayPage with source and video identity; reportDubbingVideoPlayPageEnd
     * closes it. reportDubbingVideoPlayPageModule sends a one-off event under the same string.
     */
    public static void reportDubbingVideoPlayPage(String source, String sourceValue, String videoId, String videoName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("source_value", sourceValue);
            payload.put("video_id", videoId);
            payload.put("video_name", videoName);
            EventLogger.getInstance().onPageWithData("dubbingVideoPlayPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the homework-page push popup.
     */
    public static void reportHomeworkPageOpenPushPopup() {
        try {
            EventLogger.getInstance().onError("homeworkPageOpenPushPopup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event mathShushiClick.
     */
    public static void reportMathShushiClick() {
        try {
            EventLogger.getInstance().onError("mathShushiClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the login button on the phone-code page.
     */
    public static void reportPhoneCodeLoginPageClickLogin() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("phoneCodeLoginPageClickLogin", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * value is not read; empty payload only.
     */
    public static void idleTrack102(String value) {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack103() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bookID→course_id and bookName→course_name, following the course_/catalog_/process_ scheme of
     * the in-process events. It opens watchVideoInProccess, which reportWatchVideoInProccessView
     * closes.
     */
    public static void reportWatchVideoInProccess(String bookID,String bookName,String catalogId,String catalogName,String processId,String processName,String videoId,int videoDuration){
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id",bookID);
            payload.put("course_name",bookName);
            payload.put("catalog_id",catalogId);
            payload.put("catalog_name",catalogName);
            payload.put("process_id",processId);
            payload.put("process_name",processName);
            payload.put("video_id",videoId);
            payload.put("video_duration", videoDuration);
            EventLogger.getInstance().onPageWithData("watchVideoInProccess",payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private name-only submit event through onError.
     */
    private static void reportAICourseStarRatingPageClickSubmit() {
        try {
            EventLogger.getInstance().onError("AICourseStarRatingPageClickSubmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object only.
     */
    public static void idleTrack104() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack105() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sentenceId is an int here, so sentence_id is numeric. reportDubbingVideo and
     * reportReciteInProcess send the same key as a String.
     */
    public static void reportClickRecordingInPractise(String bookId, String bookName, String textId,  String textName,  int sentenceId, String sentence, int  cancelTime, int score){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id",bookId);
            payload.put("book_name",bookName);
            payload.put("text_id",textId);
            payload.put("text_name",textName);
            payload.put("sentence_id",sentenceId);
            payload.put("sentence",sentence);
            payload.put("cancel_time",cancelTime);
            payload.put("score",score);
            EventLogger.getInstance().onEventWithData("clickRecordingInPractise",payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dubbingVideoPlayPage from reportDubbingVideoPlayPage.
     */
    public static void reportDubbingVideoPlayPageEnd() {
        EventLogger.getInstance().onPageEnd("dubbingVideoPlayPage");
    }

    /**
     * Name-only event for the open button of the homework push popup.
     */
    public static void reportHomeworkPageOpenPushPopupClickOpen() {
        try {
            EventLogger.getInstance().onError("homeworkPageOpenPushPopupClickOpen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event medalAcquisitionPopup.
     */
    public static void reportMedalAcquisitionPopup() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("medalAcquisitionPopup", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens phoneticPlay with course id and name; reportPhoneticPlayEnd closes it.
     */
    public static void reportPhoneticPlay(String courseId, String courseName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", courseId);
            payload.put("course_name", courseName);
            EventLogger.getInstance().onPageWithData("phoneticPlay", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the raw counts. For example, 3 of 10 levels gives passed_level_count 3 and level_count
     * 10; no ratio is computed.
     */
    public static void reportPractiseModule(String bookId, String bookName, int passedLevelCount, int levelCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("passed_level_count", passedLevelCount);
            payload.put("level_count", levelCount);
            EventLogger.getInstance().onEventWithData("practiseModule", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens startDictionPage with the dictation content; reportStartDictionPageEnd closes it.
     */
    public static void reportStartDictionPage(String dictionContent) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("diction_content", dictionContent);
            EventLogger.getInstance().onPageWithData("startDictionPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the View suffix, this closes watchVideoInProccess via onPageEnd;
     * reportWatchVideoInProccess is the opener.
     */
    public static void reportWatchVideoInProccessView(){
        EventLogger.getInstance().onPageEnd("watchVideoInProccess");
    }

    /**
     * Private. It skips when subjectName is empty and otherwise mirrors
     * reportAICourseStarRatingPage under AICourseUserFeedbackPage.
     */
    private static void reportAICourseUserFeedbackPage(long coursewareId, String contentModule, String subjectName) {
        try {
            if (TextUtils.isEmpty(subjectName)) {
                return;
            }
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
            payload.put("content_module", contentModule);
            payload.put("subject_name", subjectName);
            EventLogger.getInstance().onEventWithData("AICourseUserFeedbackPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack106() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts click_source locally only.
     */
    public static void idleTrack107(String clickSource) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("click_source", clickSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * score is numeric, and video id and name are strings, under clickRedubbing.
     */
    public static void reportClickRedubbing(int score, String videoId, String videoName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("score", score);
            payload.put("video_id", videoId);
            payload.put("video_name", videoName);
            EventLogger.getInstance().onEventWithData("clickRedubbing", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is clickfrom with no underscore, the same as in reportClickMomentBtn; it is put
     * locally only.
     */
    public static void idleTrack108(String clickFrom) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("clickfrom", clickFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event homeworkPageOpenPushSuccess.
     */
    public static void reportHomeworkPageOpenPushSuccess() {
        try {
            EventLogger.getInstance().onError("homeworkPageOpenPushSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * buttonType→button_type under medalAcquisitionPopupClickButton.
     */
    public static void reportMedalAcquisitionPopupClickButton(String buttonType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("button_type", buttonType);
            EventLogger.getInstance().onEventWithData("medalAcquisitionPopupClickButton", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes phoneticPlay.
     */
    public static void reportPhoneticPlayEnd() {
        EventLogger.getInstance().onPageEnd("phoneticPlay");
    }

    /**
     * Builds exactly the ten keys of reportReciteInProcess, with the same argument→key renames,
     * but sends them as practiseOralInProcess. Despite the Start in the method name, this is a
     * one-off event, not a page open.
     */
    public static void reportPracticeOralStart(String book_id,String secondary_name,String catalog_id,String catalog_name,
                                                String word_group_id,String word_group_name,String word_id,String answer,int cancel,int score){
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", book_id);
            payload.put("course_name", secondary_name);
            payload.put("catalog_id", catalog_id);
            payload.put("catalog_name",catalog_name);
            payload.put("process_id", word_group_id);
            payload.put("process_name", word_group_name);
            payload.put("sentence_id",word_id);
            payload.put("sentence", answer);
            payload.put("cancel_time", cancel);
            payload.put("score", score);
            EventLogger.getInstance().onEventWithData("practiseOralInProcess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes startDictionPage.
     */
    public static void reportStartDictionPageEnd() {
        EventLogger.getInstance().onPageEnd("startDictionPage");
    }

    /**
     * Empty-payload event for the print button on the word breakthrough page.
     */
    public static void reportWordBreakthroughPageClickPrinting() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("wordBreakthroughPageClickPrinting", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private name-only submit event for the feedback page.
     */
    private static void reportAICourseUserFeedbackPageClickSubmit() {
        try {
            EventLogger.getInstance().onError("AICourseUserFeedbackPageClickSubmit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject and drops it.
     */
    public static void idleTrack109() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * menu_name only, locally.
     */
    public static void idleTrack110(String menuName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("menu_name", menuName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * page is a String, so it is sent as text. source is the last field.
     */
    public static void reportClickSentence(String bookId, String bookName, String page, String sentence, String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("page", page);
            payload.put("sentence", sentence);
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("clickSentence", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name starts "dubbling", unlike the other dubbing events, and must be kept exactly.
     * order→sort_difficulty.
     */
    public static void reportDubblingVideoListPageClickSortConfirm(String module,String sortTime, String order){
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", module);
            payload.put("sort_time", sortTime);
            payload.put("sort_difficulty",order);
            EventLogger.getInstance().onEventWithData("dubblingVideoListPageClickSortConfirm", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isSuccess is a JSON boolean. failedReason is removed from the payload when null, for
     * instance on success if the caller passes null.
     */
    public static void reportInputVerificationCode(String businessType, boolean isSuccess, String failedReason) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("business_type", businessType);
            payload.put("is_success", isSuccess);
            payload.put("failed_reason", failedReason);
            EventLogger.getInstance().onEventWithData("inputVerificationCode", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the print button on the mental arithmetic page.
     */
    public static void reportMentalArithmeticPageClickPrinting() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("mentalArithmeticPageClickPrinting", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event without a try, so logger exceptions propagate.
     */
    public static void reportPhotoIndexPage() {
        EventLogger.getInstance().onError("photoIndexPage");
    }

    /**
     * Opens practiseOralPageInProccess with sentence_count and the is_all_finished boolean. It has
     * no score field, unlike reportRecitePageInProccess. reportPracticeOralPageInProccessView
     * closes it.
     */
    public static void reportPractiseOralPageInProccess(String book_id,String secondary_name,String catalog_id,String catalog_name,
                                                String word_group_id,String word_group_name,int count,boolean iscomp){
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", book_id);
            payload.put("course_name", secondary_name);
            payload.put("catalog_id", catalog_id);
            payload.put("catalog_name",catalog_name);
            payload.put("process_id", word_group_id);
            payload.put("process_name", word_group_name);
            payload.put("sentence_count",count);
            payload.put("is_all_finished", iscomp);
            EventLogger.getInstance().onPageWithData("practiseOralPageInProccess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event storageRequestPopup.
     */
    public static void reportStorageRequestPopup() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("storageRequestPopup", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * source is the only field of wordDictationPage.
     */
    public static void reportWordDictationPage(String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("wordDictationPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack111() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack112() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument named source is sent as text_id and name as text_name. It opens chineseSynPage,
     * which reportChineseSynPageEnd closes.
     */
    public static void reportChineseSynPage(String source,String name){
        try {
            JSONObject payload = new JSONObject();
            payload.put("text_id", source);
            payload.put("text_name", name);
            EventLogger.getInstance().onPageWithData("chineseSynPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shareChannel is a String here, so share_channel is text, while idleTrack11 puts an int under
     * the same key.
     */
    public static void reportClickShareChannel(int score, String videoId, String videoName, String shareChannel) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("score", score);
            payload.put("video_id", videoId);
            payload.put("video_name", videoName);
            payload.put("share_channel", shareChannel);
            EventLogger.getInstance().onEventWithData("clickShareChannel", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * current_grade and current_volume are strings and choice_units_number is an int.
     * reportChnDictationPage sends the identical shape under chnDictationPage.
     */
    public static void reportEnDictationPage(String currentGrade, String currentVolume, int choiceUnitsNumber) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("current_grade", currentGrade);
            payload.put("current_volume", currentVolume);
            payload.put("choice_units_number", choiceUnitsNumber);
            EventLogger.getInstance().onEventWithData("enDictationPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts user_attributes locally only.
     */
    public static void idleTrack113(String userAttributes) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("user_attributes", userAttributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share event from the mine page.
     */
    public static void reportMinePageClickShare() {
        try {
            EventLogger.getInstance().onError("minePageClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * source under photoStartPage.
     */
    public static void reportPhotoStartPage(String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            EventLogger.getInstance().onEventWithData("photoStartPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes practiseOralPageInProccess. The string uses Practise even though the method name uses
     * Practice, and it must match the opener exactly.
     */
    public static void reportPracticeOralPageInProccessView(){
        EventLogger.getInstance().onPageEnd("practiseOralPageInProccess");
    }

    /**
     * Empty-payload event for the decline button of the storage popup.
     */
    public static void reportStorageRequestPopupClickNo() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("storageRequestPopupClickNo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack114() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts book_id as an int and discards it.
     */
    public static void idleTrack115(int bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack116() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes chineseSynPage.
     */
    public static void reportChineseSynPageEnd() {
        EventLogger.getInstance().onPageEnd("chineseSynPage");
    }

    /**
     * score, video id and video name under clickShareVideo, the same fields as
     * reportClickRedubbing.
     */
    public static void reportClickShareVideo(int score, String videoId, String videoName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("score", score);
            payload.put("video_id", videoId);
            payload.put("video_name", videoName);
            EventLogger.getInstance().onEventWithData("clickShareVideo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the parents mode in English listen-and-write.
     */
    public static void reportEnglishListenWriteParentsModeClick() {
        try {
            EventLogger.getInstance().onError("englishListenWriteParentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts module_name locally.
     */
    public static void idleTrack117(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack118() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * complete_count is a String parameter, so it is sent as text.
     */
    public static void reportPictureBook2Detail(String book_id,String book_name,String level_name,String complete_count){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", book_id);
            payload.put("book_name", book_name);
            payload.put("level_name", level_name);
            payload.put("complete_count",complete_count);
            EventLogger.getInstance().onEventWithData("pictureBook2Detail", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four string fields identifying the book and text, under practisePage.
     */
    public static void reportPractisePage(String bookId, String bookName, String textId, String textName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("text_id", textId);
            payload.put("text_name", textName);
            EventLogger.getInstance().onEventWithData("practisePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the accept button of the storage popup.
     */
    public static void reportStorageRequestPopupClickYes() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("storageRequestPopupClickYes", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and drops an empty JSONObject.
     */
    public static void idleTrack119() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts book_id as an int, locally only.
     */
    public static void idleTrack120(int bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack121() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only when both catalogId and catalogName pass TextUtils.isEmpty, which rejects null
     * and "". A single space counts as non-empty and is sent.
     */
    public static void reportChineseSyncCourseGotoClick(String catalogId, String catalogName) {
        if (!TextUtils.isEmpty(catalogId) && !TextUtils.isEmpty(catalogName)) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("catalog_id", catalogId);
                payload.put("catalog_name", catalogName);
                EventLogger.getInstance().onEventWithData("chineseSyncCourseGotoClick", payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports only when both counts are positive. signDays 3 with golds 5 sends {sign_days:3,
     * golds:5}, while golds 0 or a negative signDays sends nothing. The check sits outside the
     * try, which guards only the JSON build and the logger call.
     */
    public static void reportClickSignUp(int signDays, int golds) {
        if (golds > 0 && signDays > 0) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("sign_days", signDays);
                payload.put("golds", golds);
                EventLogger.getInstance().onEventWithData("clickSignUp", payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Name-only event for the students mode in English listen-and-write.
     */
    public static void reportEnglishListenWriteStudentsModeClick() {
        try {
            EventLogger.getInstance().onError("englishListenWriteStudentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name only, locally.
     */
    public static void idleTrack122(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack123() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * eventName goes to btn_type. The first-page variant puts the same argument under type
     * instead.
     */
    public static void reportPictureBook2DetailBtns(String book_id,String book_name,String level_name,String eventName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", book_id);
            payload.put("book_name", book_name);
            payload.put("level_name", level_name);
            payload.put("btn_type",eventName);
            EventLogger.getInstance().onEventWithData("pictureBook2DetailBtns", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only VIP tap on the preview dubbing page.
     */
    public static void reportPreviewDubbingPageClickVIP(){
        try {
            EventLogger.getInstance().onError("previewDubbingPageClickVIP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack124() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack125() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts book_id as an int into a discarded payload.
     */
    public static void idleTrack126(int bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack127() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the View suffix, this opens chineseSyncCoursePage through onTrace;
     * reportChineseSyncCoursePage holds the matching onPageEnd. The catch is empty, so a failure
     * here leaves nothing in the log.
     */
    public static void reportChineseSyncCoursePageView(){
        try {
            EventLogger.getInstance().onTrace("chineseSyncCoursePage");
        } catch (Exception e) {
        }
    }

    /**
     * featureName→feature_name. reportClickToStudy puts an int under the same key.
     */
    public static void reportClickStudyFeature(String featureName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("feature_name", featureName);
            EventLogger.getInstance().onEventWithData("clickStudyFeature", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts level locally only.
     */
    public static void idleTrack128(String level) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("level", level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name, locally.
     */
    public static void idleTrack129(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack130() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bookId, bookName and levelName under pictureBook2FirstPage.
     */
    public static void reportPictureBook2FirstPage(String bookId, String bookName, String levelName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("level_name", levelName);
            EventLogger.getInstance().onEventWithData("pictureBook2FirstPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens previewDubbingPage with source, video identity and a numeric score;
     * reportPreviewDubbingPageEnd closes it.
     */
    public static void reportPreviewDubbingPage(String source, String sourceValue, String videoId, String videoName,
            int score) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("source_value", sourceValue);
            payload.put("video_id", videoId);
            payload.put("video_name", videoName);
            payload.put("score", score);
            EventLogger.getInstance().onPageWithData("previewDubbingPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key healthMode is camelCase and is sent as written.
     */
    public static void reportStudentHealth(String healthMode) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("healthMode", healthMode);
            EventLogger.getInstance().onEventWithData("studentHealth", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack131() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event CameraSearchQuestionClick, with a capital C.
     */
    public static void reportCameraSearchQuestionClick() {
        try {
            EventLogger.getInstance().onError("CameraSearchQuestionClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack132() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the page reportChineseSyncCoursePageView opened. As in that method, the catch is
     * empty and prints nothing.
     */
    public static void reportChineseSyncCoursePage(){
        try {
            EventLogger.getInstance().onPageEnd("chineseSyncCoursePage");
        } catch (Exception e) {
        }
    }

    /**
     * tabName→tab_name. reportClickChangeGrade sends the same key.
     */
    public static void reportClickTab(String tabName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("tab_name", tabName);
            EventLogger.getInstance().onEventWithData("clickTab", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts menu_name locally.
     */
    public static void idleTrack133(String menuName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("menu_name", menuName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * module_name only, discarded.
     */
    public static void idleTrack134(String moduleName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("module_name", moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack135() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * eventName is sent under type, not btn_type as in reportPictureBook2DetailBtns.
     */
    public static void reportPictureBook2FirstPageBtns(String book_id,String book_name,String level_name,String eventName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", book_id);
            payload.put("book_name", book_name);
            payload.put("level_name", level_name);
            payload.put("type",eventName);
            EventLogger.getInstance().onEventWithData("pictureBook2FirstPageBtns", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes previewDubbingPage.
     */
    public static void reportPreviewDubbingPageEnd() {
        EventLogger.getInstance().onPageEnd("previewDubbingPage");
    }

    /**
     * Empty payload, not passed on.
     */
    public static void idleTrack136() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack137() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event CameraSearchQuestionPage through onError.
     */
    public static void reportCameraSearchQuestionPage(){
        try {
            EventLogger.getInstance().onError("CameraSearchQuestionPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack138() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three fields as reportEnDictationPage; only the event name chnDictationPage differs.
     */
    public static void reportChnDictationPage(String currentGrade, String currentVolume, int choiceUnitsNumber) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("current_grade", currentGrade);
            payload.put("current_volume", currentVolume);
            payload.put("choice_units_number", choiceUnitsNumber);
            EventLogger.getInstance().onEventWithData("chnDictationPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts btn_name and book_id locally only.
     */
    public static void idleTrack139(String btnName, String bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("btn_name", btnName);
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack140() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts book_id as an int and discards it.
     */
    public static void idleTrack141(int bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack142() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * questionId→content and eventName→points, and type is sent as given, under
     * pictureBook2Practise.
     */
    public static void reportPictureBook2Practise(String bookId,String bookName,String levelName,String questionId,String eventName,String type){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("level_name", levelName);
            payload.put("content",questionId);
            payload.put("points", eventName);
            payload.put("type", type);
            EventLogger.getInstance().onEventWithData("pictureBook2Practise", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips null or empty subject before the try; otherwise it sends subject under printPage.
     */
    public static void reportPrintPage(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            EventLogger.getInstance().onEventWithData("printPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack143() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack144() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack145() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack146() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the parents mode in Chinese listen-and-write.
     */
    public static void reportChnListenWriteParentsModeClick() {
        try {
            EventLogger.getInstance().onError("chnListenWriteParentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * knowledge and video fields under clickToDoExersice, with that spelling sent as written.
     */
    public static void reportClickToDoExersice(String knowledgeId, String knowledgeName, String videoUrl,
            String videoName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("knowledge_id", knowledgeId);
            payload.put("knowledge_name", knowledgeName);
            payload.put("video_url", videoUrl);
            payload.put("video_name", videoName);
            EventLogger.getInstance().onEventWithData("clickToDoExersice", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload only.
     */
    public static void idleTrack147() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack148() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts Tab_type, with a capital T, locally.
     */
    public static void idleTrack149(String tabType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("Tab_type", tabType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bookType is sent under type. This opens pictureBook2Reading, which
     * reportPictureBook2ReadingView closes.
     */
    public static void reportPictureBook2Reading(String bookId,String bookName,String levelName,String bookType){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            payload.put("level_name", levelName);
            payload.put("type", bookType);
            EventLogger.getInstance().onPageWithData("pictureBook2Reading", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same empty-subject guard as reportPrintPage, for printPageDetailPage.
     */
    public static void reportPrintPageDetailPage(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            EventLogger.getInstance().onEventWithData("printPageDetailPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack150() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack151() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack152() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack153() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the students mode in Chinese listen-and-write.
     */
    public static void reportChnListenWriteStudentsModeClick() {
        try {
            EventLogger.getInstance().onError("chnListenWriteStudentsModeClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both arguments are ints, so feature_name and subject_name go out as numbers, unlike the
     * string feature_name of reportClickStudyFeature.
     */
    public static void reportClickToStudy(int name,int type){
        try {
            JSONObject payload = new JSONObject();
            payload.put("feature_name", name);
            payload.put("subject_name", type);
            EventLogger.getInstance().onEventWithData("clickToStudy", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and drops an empty JSONObject.
     */
    public static void idleTrack154() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack155() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event myHomeworkListPage.
     */
    public static void reportMyHomeworkListPage() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("myHomeworkListPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes pictureBook2Reading via onPageEnd, despite the View suffix.
     */
    public static void reportPictureBook2ReadingView(){
        EventLogger.getInstance().onPageEnd("pictureBook2Reading");
    }

    /**
     * Empty-payload event privacyPopup; its buttons report privacyPopupClickNo and
     * privacyPopupClickYes.
     */
    public static void reportPrivacyPopup() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("privacyPopup", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check_time is put locally only.
     */
    public static void idleTrack156(String checkTime) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("check_time", checkTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens wordPassChinesePage through onTrace with no data; reportWordPassChinesePageEnd closes
     * it.
     */
    public static void reportWordPassChinesePageStart() {
        EventLogger.getInstance().onTrace("wordPassChinesePage");
    }

    /**
     * productsCount is numeric. The event name ChnReadWriteInfoPage starts with a capital C.
     */
    public static void reportChnReadWriteInfoPage(String catalogName, String currentName, int productsCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_name", catalogName);
            payload.put("current_name", currentName);
            payload.put("products_count", productsCount);
            EventLogger.getInstance().onEventWithData("ChnReadWriteInfoPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack157() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts login_type locally only.
     */
    public static void idleTrack158(String loginType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("login_type", loginType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickWordsBox.
     */
    public static void reportClickWordsBox() {
        try {
            EventLogger.getInstance().onError("clickWordsBox");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack159() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload built here is not passed on; onError gets just joinClass.
     */
    public static void reportJoinClass() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onError("joinClass");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * name→medal_name under myMedalDetilsPage, with that event string sent as written.
     */
    public static void reportMyMedalDetilsPage(String name){
        try {
            JSONObject payload = new JSONObject();
            payload.put("medal_name", name);
            EventLogger.getInstance().onEventWithData("myMedalDetilsPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageName→page_type and eventName→btn_type.
     */
    public static void reportPictureBook2ResultBtns(String book_id,String book_name,String level_name,String pageName,String eventName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", book_id);
            payload.put("book_name", book_name);
            payload.put("level_name", level_name);
            payload.put("page_type",pageName);
            payload.put("btn_type", eventName);
            EventLogger.getInstance().onEventWithData("pictureBook2ResultBtns", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for declining the privacy popup.
     */
    public static void reportPrivacyPopupClickNo() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("privacyPopupClickNo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack160() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes wordPassChinesePage.
     */
    public static void reportWordPassChinesePageEnd() {
        EventLogger.getInstance().onPageEnd("wordPassChinesePage");
    }

    /**
     * userName, userId and a numeric count under ChnReadWriteResultPage.
     */
    public static void reportChnReadWriteResultPage(String userName, String userId, int count) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("user_name", userName);
            payload.put("user_id", userId);
            payload.put("count", count);
            EventLogger.getInstance().onEventWithData("ChnReadWriteResultPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, never reported.
     */
    public static void idleTrack161() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts check_days as an int, locally.
     */
    public static void idleTrack162(int checkDays) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("check_days", checkDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event clickZXF. The method name starts with a lower-case c after report.
     */
    public static void reportclickZXF(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("clickZXF", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack163() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event joinClassPage. joinClass from reportJoinClass is a different name and
     * goes through onError.
     */
    public static void reportJoinClassPage() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("joinClassPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload share event on the medal details page.
     */
    public static void reportMyMedalDetilsPageClickShare() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("myMedalDetilsPageClickShare", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument names and keys differ: id→book_id, type→book_name, listName→level_name. It opens
     * pictureBook2Words, which reportPictureBook2WordsView closes.
     */
    public static void reportPictureBook2Words(String id ,String type,String listName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", id);
            payload.put("book_name", type);
            payload.put("level_name", listName);
            EventLogger.getInstance().onPageWithData("pictureBook2Words", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for accepting the privacy popup.
     */
    public static void reportPrivacyPopupClickYes() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("privacyPopupClickYes", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack164() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens wordsLearningInProcess, a different string from the method name, with word_count and
     * shaved_count as numbers; reportWordsLearningInProcessEnd closes it.
     */
    public static void reportWordsLearningStartPageInProccess(String book_id,String secondary_name,String catalog_id,String catalog_name,
                                                              String word_group_id,String word_group_name,int count,int shavedCount){
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", book_id);
            payload.put("course_name", secondary_name);
            payload.put("catalog_id", catalog_id);
            payload.put("catalog_name",catalog_name);
            payload.put("process_id", word_group_id);
            payload.put("process_name", word_group_name);
            payload.put("word_count",count);
            payload.put("shaved_count", shavedCount);
            EventLogger.getInstance().onPageWithData("wordsLearningInProcess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two counts and bullet_number are ints, while grade and volume are strings.
     */
    public static void reportChnReadWriteSentencePage(int currentCount, int nutNumber, String currentGrade,
            String currentVolume, int bulletNumber) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("current_count", currentCount);
            payload.put("nut_number", nutNumber);
            payload.put("current_grade", currentGrade);
            payload.put("current_volume", currentVolume);
            payload.put("bullet_number", bulletNumber);
            EventLogger.getInstance().onEventWithData("ChnReadWriteSentencePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack165() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack166() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickattainment.
     */
    public static void reportClickattainment() {
        try {
            EventLogger.getInstance().onError("clickattainment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack167() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the find-class button.
     */
    public static void reportJoinClassPageClickFindClass() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("joinClassPageClickFindClass", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * source is sent as access_path, the same key reportOtherPeopleMedalDetailsPage uses.
     */
    public static void reportMyMedalPage(String source){
        try {
            JSONObject payload = new JSONObject();
            payload.put("access_path", source);
            EventLogger.getInstance().onEventWithData("myMedalPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes pictureBook2Words via onPageEnd.
     */
    public static void reportPictureBook2WordsView(){
        EventLogger.getInstance().onPageEnd("pictureBook2Words");
    }

    /**
     * Returns before the try when source is null or "". Otherwise nine fields go out, with the two
     * counts as numbers and isAllFinished as a boolean.
     */
    public static void reportProcessPage(String source, String homeworkId, String courseId, String courseName,
            String catalogId, String catalogName, int checkpointCount, int passedCount, boolean isAllFinished) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("homework_id", homeworkId);
            payload.put("course_id", courseId);
            payload.put("course_name", courseName);
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            payload.put("checkpoint_count", checkpointCount);
            payload.put("passed_count", passedCount);
            payload.put("is_all_finished", isAllFinished);
            EventLogger.getInstance().onEventWithData("processPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack168() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes wordsLearningInProcess, opened by reportWordsLearningStartPageInProccess.
     */
    public static void reportWordsLearningInProcessEnd() {
        EventLogger.getInstance().onPageEnd("wordsLearningInProcess");
    }

    /**
     * Name-only event ChnReadWritingAnswerClick.
     */
    public static void reportChnReadWritingAnswerClick() {
        try {
            EventLogger.getInstance().onError("ChnReadWritingAnswerClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sourceId, sourceName and platform under ShareApp, with a capital S.
     */
    public static void reportShareApp(String sourceId, String sourceName, String platform) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source_id", sourceId);
            payload.put("source_name", sourceName);
            payload.put("platform", platform);
            EventLogger.getInstance().onEventWithData("ShareApp", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickActivityListening.
     */
    public static void reportClickActivityListening() {
        try {
            EventLogger.getInstance().onError("clickActivityListening");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is an int, so collect_word_content is a number here but a string in the two
     * collect-click events.
     */
    public static void reportCollectPageWordsBeginBtnClick(int collectWordContent) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("collect_word_content", collectWordContent);
            EventLogger.getInstance().onEventWithData("collectPageWordsBeginBtnClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload only.
     */
    public static void idleTrack169() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the join button on the join-class page.
     */
    public static void reportJoinClassPageClickJoinClass() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("joinClassPageClickJoinClass", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event for the member centre entry on my page.
     */
    public static void reportMyPageClickTopMemberCenter() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("myPageClickTopMemberCenter", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shareType is sent as the string "is_free".
     */
    public static void reportPictureBookInfo(String type,String levelId,String levelName,String bookId,String bookName,String shareType){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_type", type);
            payload.put("level_id", levelId);
            payload.put("level_name", levelName);
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            // The is_free value is whatever string the caller passes; it is not converted to a
            // boolean.
            payload.put("is_free", shareType);
            EventLogger.getInstance().onEventWithData("pictureBookInfo", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * count is sent as video_duration. It opens qiaokaoVideoPlay, which reportQiaokaoVideoPlayView
     * closes.
     */
    public static void reportQiaokaoVideoPlay(String id, String name, String videoId,int count){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", id);
            payload.put("book_name", name);
            payload.put("video_id", videoId);
            payload.put("video_duration", count);
            EventLogger.getInstance().onPageWithData("qiaokaoVideoPlay", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack170() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack171() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentName→current_name under ChnReadWritingClick.
     */
    public static void reportChnReadWritingClick(String currentName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("current_name", currentName);
            EventLogger.getInstance().onEventWithData("ChnReadWritingClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The update window was shown. Like the idleTrack series, it builds the payload only and
     * reports nothing.
     */
    public static void trackUpdateShown(String windowType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("window_type", windowType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack173() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * collectionCount is numeric; source and tabType are strings.
     */
    public static void reportCollectionPage(String source, String tabType, int collectionCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("tab_type", tabType);
            payload.put("collection_count", collectionCount);
            EventLogger.getInstance().onEventWithData("collectionPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack174() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hasVoice is a JSON boolean. It opens learningImageAndTextInProcess, which
     * reportLearningImageAndTextInProcessEnd closes.
     */
    public static void reportLearningImageAndTextInProcess(String courseId, String courseName, String catalogId,
            String catalogName, String processId, String processName, boolean hasVoice) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("course_id", courseId);
            payload.put("course_name", courseName);
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            payload.put("process_id", processId);
            payload.put("process_name", processName);
            payload.put("has_voice", hasVoice);
            EventLogger.getInstance().onPageWithData("learningImageAndTextInProcess", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event newUserTaskGetNewBonusPopover.
     */
    public static void reportNewUserTaskGetNewBonusPopover(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("newUserTaskGetNewBonusPopover", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickfrom is put locally only, the same as idleTrack108.
     */
    public static void idleTrack175(String clickFrom) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("clickfrom", clickFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes qiaokaoVideoPlay despite the View suffix.
     */
    public static void reportQiaokaoVideoPlayView(){
        EventLogger.getInstance().onPageEnd("qiaokaoVideoPlay");
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack176() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * wordNumber→spell and wordBookName→chn_word_spell_number. The two sibling click events use
     * the same mapping.
     */
    public static void reportWriteChnCourseClick(String name,String wordNumber,String wordBookName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("chn_word", name);
            payload.put("spell", wordNumber);
            payload.put("chn_word_spell_number", wordBookName);
            EventLogger.getInstance().onEventWithData("writeChnCourseClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * questionCount→question_count under ChnReadWritingPage.
     */
    public static void reportChnReadWritingPage(int questionCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("question_count", questionCount);
            EventLogger.getInstance().onEventWithData("ChnReadWritingPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object only.
     */
    public static void idleTrack177() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Five strings describing the course and catalog, under clickCatalog.
     */
    public static void reportClickCatalog(String source, String courseId, String courseName, String catalogId,
            String catalogName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            payload.put("course_id", courseId);
            payload.put("course_name", courseName);
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            EventLogger.getInstance().onEventWithData("clickCatalog", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private. The event string says coursewareDetails, plural, while the method says Detail; the
     * string is what is reported.
     */
    private static void reportCoursewareDetailNoteListClickNote(){
        try {
            EventLogger.getInstance().onError("coursewareDetailsNoteListClickNote");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack178() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes learningImageAndTextInProcess.
     */
    public static void reportLearningImageAndTextInProcessEnd() {
        EventLogger.getInstance().onPageEnd("learningImageAndTextInProcess");
    }

    /**
     * Puts source locally only.
     */
    public static void idleTrack179(String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts Tab_type and id into a discarded object.
     */
    public static void idleTrack180(String tabType, String id) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("Tab_type", tabType);
            payload.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event qrCodeScanClick.
     */
    public static void reportQrCodeScanClick(){
        try {
            EventLogger.getInstance().onError("qrCodeScanClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, not passed on.
     */
    public static void idleTrack181() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping as reportWriteChnCourseClick, under writeChnSpellClick.
     */
    public static void reportWriteChnSpellClick(String name,String wordNumber,String wordBookName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("chn_word", name);
            payload.put("spell", wordNumber);
            payload.put("chn_word_spell_number", wordBookName);
            EventLogger.getInstance().onEventWithData("writeChnSpellClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both counts are numeric under ChnReadWritingRankingPage.
     */
    public static void reportChnReadWritingRankingPage(int topPraiseWeekCount, int topPraiseGoodCount) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("top_praise_week_count", topPraiseWeekCount);
            payload.put("top_praise_good_count", topPraiseGoodCount);
            EventLogger.getInstance().onEventWithData("ChnReadWritingRankingPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts book_id as an int locally.
     */
    public static void idleTrack182(int bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tab_name is the same key reportClickTab uses; the event name tells the two apart.
     */
    public static void reportClickChangeGrade(String tabName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("tab_name", tabName);
            EventLogger.getInstance().onEventWithData("clickChangeGrade", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts courseware_id as a long and drops it.
     */
    public static void idleTrack183(long coursewareId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack184() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * text→collect_word_content; the event string listenWriteReusltPageCollectClick is sent as
     * written.
     */
    public static void reportListenWriteReusltPageCollectClick(String text){
        try {
            JSONObject payload = new JSONObject();
            payload.put("collect_word_content", text);
            EventLogger.getInstance().onEventWithData("listenWriteReusltPageCollectClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack185() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens pictureBookList with book_type; reportPictureBookListEnd closes it.
     */
    public static void reportPictureBookList(String type){
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_type", type);
            EventLogger.getInstance().onPageWithData("pictureBookList", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event qrCodeScanContent; the scanned content itself is not sent.
     */
    public static void reportQrCodeScanContent(){
        try {
            EventLogger.getInstance().onError("qrCodeScanContent");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack186() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three-key mapping as the other writeChn click events, under writeChnWordMoreClick.
     */
    public static void reportWriteChnWordMoreClick(String name,String wordNumber,String wordBookName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("chn_word", name);
            payload.put("spell", wordNumber);
            payload.put("chn_word_spell_number", wordBookName);
            EventLogger.getInstance().onEventWithData("writeChnWordMoreClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack187() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A button of the update window was tapped. Like the idleTrack series, it builds the payload
     * only and reports nothing.
     */
    public static void trackUpdateClick(String windowType, String buttonType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("window_type", windowType);
            payload.put("button_type", buttonType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * levelId and levelName under clickChangeLevel.
     */
    public static void reportClickChangeLevel(String levelId, String levelName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("level_id", levelId);
            payload.put("level_name", levelName);
            EventLogger.getInstance().onEventWithData("clickChangeLevel", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * courseware_id as a long, local only.
     */
    public static void idleTrack189(long coursewareId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack190() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends listeningPageClickAnswer with an empty payload.
     * reportListeningPageClickAnswerWithCatalog sends the same event name with grade and catalog
     * fields.
     */
    public static void reportListeningPageClickAnswer() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("listeningPageClickAnswer", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack191() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes pictureBookList.
     */
    public static void reportPictureBookListEnd() {
        EventLogger.getInstance().onPageEnd("pictureBookList");
    }

    /**
     * Name-only event; no page name is attached despite the method name.
     */
    public static void reportQrCodeTargetPageName(){
        try {
            EventLogger.getInstance().onError("qrCodeTargetPageName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload only.
     */
    public static void idleTrack192() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * id→unit_id and name→chn_word.
     */
    public static void reportWriteChnWordPage(String id,String name){
        try {
            JSONObject payload = new JSONObject();
            payload.put("unit_id", id);
            payload.put("chn_word", name);
            EventLogger.getInstance().onEventWithData("writeChnWordPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * name→btn_name, type→moment_type, num→moment_subject, title→clickfrom, under ClickMomentBtn.
     */
    public static void reportClickMomentBtn(String name,String type,String num,String title){
        try {
            JSONObject payload = new JSONObject();
            payload.put("btn_name", name);
            payload.put("moment_type", type);
            payload.put("moment_subject", num);
            payload.put("clickfrom", title);
            EventLogger.getInstance().onEventWithData("ClickMomentBtn", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event WrongbookPageChn through onError.
     */
    public static void reportWrongbookPageChn(){
        try {
            EventLogger.getInstance().onError("WrongbookPageChn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * skinId→skin_id.
     */
    public static void reportClickChangeSkin(String skinId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("skin_id", skinId);
            EventLogger.getInstance().onEventWithData("clickChangeSkin", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * subject is sent as given under cultivationPage, with no empty check.
     */
    public static void reportCultivationPage(String subject) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject", subject);
            EventLogger.getInstance().onEventWithData("cultivationPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, dropped.
     */
    public static void idleTrack193() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event name as reportListeningPageClickAnswer, but with the four grade and catalog
     * fields that reportListeningPage uses for its page.
     */
    public static void reportListeningPageClickAnswerWithCatalog(String gradeId, String volume, String catalogId, String catalogName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("grade_id", gradeId);
            payload.put("volume", volume);
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            EventLogger.getInstance().onEventWithData("listeningPageClickAnswer", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty JSONObject only.
     */
    public static void idleTrack194() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the continue button of the exit popup.
     */
    public static void reportPictureReadExitPopupClickContinue(){
        try {
            EventLogger.getInstance().onError("pictureReadExitPopupClickContinue");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event quickLoginPage.
     */
    public static void reportQuickLoginPage(){
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("quickLoginPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack195() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cellType is sent as "source".
     */
    public static void reportWrongQuestionPage(int questionCount,String cellType){
        try {
            JSONObject payload = new JSONObject();
            payload.put("question_count", questionCount);
            payload.put("source", cellType);
            EventLogger.getInstance().onEventWithData("wrongQuestionPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts subject_id as an int locally.
     */
    public static void idleTrack196(int subjectId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject_id", subjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event WrongbookPageEn.
     */
    public static void reportWrongbookPageEn(){
        try {
            EventLogger.getInstance().onError("WrongbookPageEn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickChnClassicreading.
     */
    public static void reportClickChnClassicreading(){
        try {
            EventLogger.getInstance().onError("clickChnClassicreading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share event from the declaim page.
     */
    public static void reportDeclaimChnShareClickShare(){
        try {
            EventLogger.getInstance().onError("declaimChnShareClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack197() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event listeningPageClickBook.
     */
    public static void reportListeningPageClickBook() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("listeningPageClickBook", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object only.
     */
    public static void idleTrack198() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event for the stop button of the exit popup.
     */
    public static void reportPictureReadExitPopupClickStop(){
        try {
            EventLogger.getInstance().onError("pictureReadExitPopupClickStop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * eventName is sent as login_type.
     */
    public static void reportQuickLoginPageClick(String eventName){
        try {
            JSONObject payload = new JSONObject();
            payload.put("login_type", eventName);
            EventLogger.getInstance().onEventWithData("quickLoginPageClick", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event switchAccountClick.
     */
    public static void reportSwitchAccountClick(){
        try {
            EventLogger.getInstance().onError("switchAccountClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack199() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event WrongbookPageMath.
     */
    public static void reportWrongbookPageMath(){
        try {
            EventLogger.getInstance().onError("WrongbookPageMath");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * catalogId and catalogName under clickChnDynamicCatalogue, with no empty check, unlike
     * reportChineseSyncCourseGotoClick.
     */
    public static void reportClickChnDynamicCatalogue(String catalogId, String catalogName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            EventLogger.getInstance().onEventWithData("clickChnDynamicCatalogue", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens dictationPreparePage with source; reportDictationPreparePageEnd closes it.
     */
    public static void reportDictationPreparePage(String source) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("source", source);
            EventLogger.getInstance().onPageWithData("dictationPreparePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack200() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event listeningPageClickPlaymode.
     */
    public static void reportListeningPageClickPlaymode() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("listeningPageClickPlaymode", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload only.
     */
    public static void idleTrack201() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * speedValue is a String, so a speed such as "1.5" is sent as text, not as a number.
     */
    public static void reportPlaySpeed(String speedValue) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("speed_value", speedValue);
            EventLogger.getInstance().onEventWithData("playSpeed", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bookId is an int here, so book_id is numeric.
     */
    public static void reportReadingAreaBookDetailPage(int bookId, String bookName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            EventLogger.getInstance().onEventWithData("readingAreaBookDetailPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type→select_id.
     */
    public static void reportSwitchAccountSelect(String type){
        try {
            JSONObject payload = new JSONObject();
            payload.put("select_id", type);
            EventLogger.getInstance().onEventWithData("switchAccountSelect", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack202() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public one-off event with only the courseware id. The page-style AICourseware methods above
     * are private.
     */
    public static void reportAICoursewarePage(long coursewareId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
            EventLogger.getInstance().onEventWithData("AICoursewarePage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickChnLearninggoal.
     */
    public static void reportClickChnLearninggoal(){
        try {
            EventLogger.getInstance().onError("clickChnLearninggoal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes dictationPreparePage.
     */
    public static void reportDictationPreparePageEnd() {
        EventLogger.getInstance().onPageEnd("dictationPreparePage");
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack203() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event listeningPageClickVoiceSpeed.
     */
    public static void reportListeningPageClickVoiceSpeed() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("listeningPageClickVoiceSpeed", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty payload only.
     */
    public static void idleTrack204() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack205() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same int book_id and name as reportReadingAreaBookDetailPage, under the read-button event.
     */
    public static void reportReadingAreaBookDetailPageClickRead(int bookId, String bookName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            payload.put("book_name", bookName);
            EventLogger.getInstance().onEventWithData("readingAreaBookDetailPageClickRead", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is sent under swith_type, a key spelled that way and sent as written.
     */
    public static void reportSwitchZhEn(String id,String name,String type){
        try {
            JSONObject payload = new JSONObject();
            payload.put("text_id", id);
            payload.put("text_name", name);
            payload.put("swith_type", type);
            EventLogger.getInstance().onEventWithData("switchZhEn", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, not reported.
     */
    public static void idleTrack206() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private name-only catalog tap through onError.
     */
    private static void reportAICoursewarePageClickCatalog() {
        try {
            EventLogger.getInstance().onError("AICoursewarePageClickCatalog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickChnPassagetopic.
     */
    public static void reportClickChnPassagetopic(){
        try {
            EventLogger.getInstance().onError("clickChnPassagetopic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event without a try, so logger failures propagate.
     */
    public static void reportDictionResultPage() {
        EventLogger.getInstance().onError("dictionResultPage");
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack207() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens listeningPage with four string fields; reportListeningPageEnd closes it.
     */
    public static void reportListeningPage(String gradeId, String volume, String catalogId, String catalogName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("grade_id", gradeId);
            payload.put("volume", volume);
            payload.put("catalog_id", catalogId);
            payload.put("catalog_name", catalogName);
            EventLogger.getInstance().onPageWithData("listeningPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an empty object only.
     */
    public static void idleTrack208() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared point-read flag and then sends pointReadPage with the organization.
     */
    public static void reportPointReadPage(String organization) {
        try {
            // The flag is set before the payload is built, so it stays true even if building or
            // reporting fails. Nothing in this class sets it back to false.
            PointReadState.isPointReadPageEntered = true;
            JSONObject payload = new JSONObject();
            payload.put("organization", organization);
            EventLogger.getInstance().onEventWithData("pointReadPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty-payload event readingAreaPage.
     */
    public static void reportReadingAreaPage() {
        try {
            JSONObject payload = new JSONObject();
            EventLogger.getInstance().onEventWithData("readingAreaPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload, discarded.
     */
    public static void idleTrack209() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack210() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private one-off event with courseware id and page as numbers and cell id and name as
     * strings.
     */
    private static void reportAICoursewarePageClickCell(long coursewareId, int currentPage, String cellId,
            String cellName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("courseware_id", coursewareId);
            payload.put("current_page", currentPage);
            payload.put("cell_id", cellId);
            payload.put("cell_name", cellName);
            EventLogger.getInstance().onEventWithData("AICoursewarePageClickCell", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only event clickChnReading.
     */
    public static void reportClickChnReading(){
        try {
            EventLogger.getInstance().onError("clickChnReading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens dictionaryContentPage with type, id and text; reportDictionaryContentPageEnd closes
     * it.
     */
    public static void reportDictionaryContentPage(String dictionaryType, String dictionaryId, String dictionaryText) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("dictionary_type", dictionaryType);
            payload.put("dictionary_id", dictionaryId);
            payload.put("dictionary_text", dictionaryText);
            EventLogger.getInstance().onPageWithData("dictionaryContentPage", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts subject_type locally only.
     */
    public static void idleTrack211(String subjectType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("subject_type", subjectType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bookId is an int. listeningPageEnter is a one-off event, distinct from the listeningPage
     * page and not closed by reportListeningPageEnd.
     */
    public static void reportListeningPageEnter(int bookId) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("book_id", bookId);
            EventLogger.getInstance().onEventWithData("listeningPageEnter", payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty JSONObject, dropped.
     */
    public static void idleTrack212() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void idleTrack213() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-only share event from the recite page.
     */
    public static void reportReciteChnShareClickShare(){
        try {
            EventLogger.getInstance().onError("reciteChnShareClickShare");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other no-argument idleTrack methods, it creates an empty JSONObject that is
     * discarded, and EventLogger is not called.
     */
    public static void idleTrack214() {
        try {
            JSONObject payload = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
