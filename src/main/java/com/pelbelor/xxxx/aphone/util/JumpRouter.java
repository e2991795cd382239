/*
 * Routes a jump operation to a page. Message and push entries parse JSON into a JumpOpEntity,
 * handleJump clears task state, and dispatchJump switches on op_type. Most branches build a string
 * key from the op's fields, stop with a toast when ActivityStack reports that key open, and
 * otherwise register it and hand off to WebPageJumper or CommonWebViewActivity. Static currentJump
 * and currentTask hold shared state; currentModelId reads currentTask. Case 167 without a redirect
 * URL sends a model-info request, and its JumpCallback later opens a video URL or shows the error.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelbelor.xxxx.aphone.common.util.WebPageJumper;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.TempParaEntity;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.CNListenJumpEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.TaskEntity;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;
import zhl.common.request.RequestFactory;

public class JumpRouter {
    /**
     * ExtraStore key under which openSpokenMain and openSpokenMainAndCheck put the catalog title,
     * before their duplicate check.
     */
    public static final String SPOKEN_TITLE_KEY = "JUMP_SPOKEN_TITLE";
    /**
     * ExtraStore key that case 156 sets to RECITE_FROM_SCAN_KEY; RECITE_FROM_CATALOG_KEY is the
     * other value defined for it here.
     */
    public static final String RECITE_WORD_DETAIL_TYPE_KEY = "RECITE_WORD_DETAIL_TYPE";
    public static final String RECITE_FROM_CATALOG_KEY = "RECITE_WORD_DETAIL_TYPE_FROM_CATALOG_ENTER";
    public static final String RECITE_FROM_SCAN_KEY = "RECITE_WORD_DETAIL_TYPE_FROM_SCAN_ENTER";

    /**
     * Set by dispatchJump to every op it receives, null included, because the assignment comes
     * before the null check.
     */
    public static JumpOpEntity currentJump;
    /**
     * Cleared by handleJump before each dispatch; nothing in this class sets it to a non-null
     * value.
     */
    public static TaskEntity currentTask;
    /**
     * Returns 0 when no task is set, so right after handleJump it is 0 until currentTask is
     * assigned.
     */
    public static int currentModelId() {
        return currentTask != null ? currentTask.getModel_id() : 0;
    }

    /**
     * A null context does nothing, but jumpOp must be non-null because its taskEntity is reset
     * before dispatch. Clearing both task fields makes currentModelId report 0 for this jump.
     */
    public static void handleJump(Context context, JumpOpEntity jumpOp, boolean finishSelf){
        if(context == null) return;
        jumpOp.taskEntity = null;
        currentTask = null;
        dispatchJump(context, jumpOp, finishSelf);
    }

    // 消息跳转
    public static void jumpFromMessage(Context context, MessageEn message, boolean finishSelf){
        // A null message or empty jump_op returns at once; malformed JSON is swallowed and leaves
        // jumpOp null, so nothing happens then either.
        if(message == null || TextUtils.isEmpty(message.jump_op)) return;
        JumpOpEntity jumpOp = null;
        try {
            jumpOp = JSON.parseObject(message.jump_op, JumpOpEntity.class);
        } catch (Exception ignore){
        }
        if(jumpOp != null) {
            // op_type 13 is never dispatched; it only finishes the calling activity when
            // finishSelf is set and the context is a BaseActivity.
            if (jumpOp.op_type != 13) {
                handleJump(context, jumpOp, finishSelf);
            } else if (finishSelf && context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
        }
    }

    // 推送消息跳转
    public static void jumpFromPush(Context context, MessageEn message, boolean finishSelf){
        if(message == null || TextUtils.isEmpty(message.jump_op)) return;
        JumpOpEntity jumpOp = null;
        try {
            jumpOp = JSON.parseObject(message.jump_op, JumpOpEntity.class);
        } catch (Exception ignore){
        }
        if(jumpOp != null) {
            // Same flow as jumpFromMessage, except the op is marked as coming from a push before
            // dispatch.
            jumpOp.clickfrom = "push";
            if (jumpOp.op_type != 13) {
                handleJump(context, jumpOp, finishSelf);
            } else if (finishSelf && context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
        }
    }

    /**
     * Reached through handleJump or directly, in which case the task fields are not reset. Unknown
     * op_types fall to default, so only the finishSelf step after the switch runs.
     */
    public static void dispatchJump(Context context, JumpOpEntity jumpOp, boolean finishSelf){
        JumpRouter.currentJump = jumpOp;
        if(jumpOp != null) {
            switch (jumpOp.op_type) {
                case 10022: {//douyin
                    try {
                        // startActivity throws when no app handles the scheme, so the catch tries
                        // a second scheme with the same room id from remark, and only when that
                        // also throws shows the toast.
                        String uri = "snssdk1128://live?room_id=" + jumpOp.remark;
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    } catch (Exception ignore) {
                        try {
                            String uri = "snssdk2329://live?room_id=" + jumpOp.remark;
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                        } catch (Exception ignore2) {
                            Toast.makeText(context, "请前往应用商店下载抖音", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }

                case 151: {
                    // The key is the op_type alone, so only one such page can be registered at a
                    // time whatever the other fields hold.
                    String unique = jumpOp.op_type + "";
                    if(ActivityStack.getInstance().isOpened(unique)){
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "WrongBookActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    CommonWebViewActivity.start(context, UrlConstants.WRONG_BOOK_URL, false);
                    break;
                }

                case 163: {
                    // the listen page is started from an activity context
                    Context mContext = context;
                    // A non-activity context is swapped for ActivityStack's top activity before
                    // openListenStart; the toasts below still use the original context.
                    if (!(context instanceof BaseActivity)) {
                        mContext = ActivityStack.getInstance().getTopActivity();
                    }
                    // The default title depends on the subject; the next step replaces it with the
                    // child catalog's path_name when the whole parameter chain exists, and a null
                    // link throws, is logged and leaves the default.
                    String title = "";
                    if (jumpOp.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                        title = "单词听写";
                    } else {
                        title = "字词听写";
                    }
                    try {
                        title = jumpOp.parameter.path_info.child_catalog.path_name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CNListenJumpEntity jumpEntity = new CNListenJumpEntity();
                    jumpEntity.setSubject_id(jumpOp.subject_id);
                    jumpEntity.setModule_id((int) jumpOp.source_id);
                    jumpEntity.setTitle(title);
                    // path_id is copied only when the full chain is present; otherwise the entity
                    // keeps its own default.
                    if (jumpOp.parameter != null && jumpOp.parameter.path_info != null && jumpOp.parameter.path_info.child_catalog != null)
                        jumpEntity.setPath_id(jumpOp.parameter.path_info.child_catalog.path_id);

                    // The leading empty string makes every + a concatenation rather than numeric
                    // addition: op_type 163, subject_id 2, source_id 7 and title "Unit 1" give
                    // "16327Unit 1", not a sum.
                    String unique = "" + jumpOp.op_type + jumpOp.subject_id + jumpOp.source_id + title;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "LWStartActivity");
                    // Stored only after the duplicate check passes, so a rejected jump leaves any
                    // earlier entry under this key in place.
                    ExtraStore.put("shs_listen_start_entity", jumpEntity);
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);

                    WebPageJumper.openListenStart(jumpOp, mContext);

                    break;
                }

                case 156: {
                    // Unlike case 163, parameter is dereferenced without a check, so it must be
                    // non-null for this op_type.
                    TempParaEntity tempParaEntity = jumpOp.parameter;
                    int bookId = tempParaEntity.book_id;
                    int unitId = tempParaEntity.path_id;
                    String title = tempParaEntity.title;

                    ReciteUnitEntity reciteUnitEntity = new ReciteUnitEntity();
                    reciteUnitEntity.path_id = unitId;
                    reciteUnitEntity.catalog_en_text = title;
                    reciteUnitEntity.isSync = true;

                    // Key joins op_type with the parameter's book, path and title: 156, book 12,
                    // path 3, title "U1" give "156123U1".
                    String unique = "" + jumpOp.op_type + jumpOp.parameter.book_id + jumpOp.parameter.path_id + jumpOp.parameter.title;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "ReciteUnitActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    // The scan value is written after the duplicate check and before
                    // openReciteUnit runs.
                    ExtraStore.put(RECITE_WORD_DETAIL_TYPE_KEY, RECITE_FROM_SCAN_KEY);
                    WebPageJumper.openReciteUnit(jumpOp, context);

                    break;
                }

                case 171: {
                    // Key of op_type, grade, volume, book type and book id: grade 3, volume 1,
                    // type 2, book 45 give "17131245". Case 172 uses the same fields, while 165
                    // and 166 append remark.
                    String unique = "" + jumpOp.op_type + jumpOp.grade_id + jumpOp.volume_id + jumpOp.book_type + jumpOp.book_id;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "ReadBookActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 166: {
                    String unique = "" + jumpOp.op_type + jumpOp.grade_id + jumpOp.volume_id + jumpOp.book_type + jumpOp.book_id + jumpOp.remark;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "ReadBookActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 165: {
                    String unique = "" + jumpOp.op_type + jumpOp.grade_id + jumpOp.volume_id + jumpOp.book_type + jumpOp.book_id + jumpOp.remark;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "ReadBookActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 172: {
                    String unique = "" + jumpOp.op_type + jumpOp.grade_id + jumpOp.volume_id + jumpOp.book_type + jumpOp.book_id;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "ReadBookActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 14:
                case 180: {//web
                    // Both op_types key on the raw redirect_url, so one URL counts as a single
                    // open page whether it came as 14 or 180; the web view gets true as its third
                    // argument, where case 151 passes false.
                    String unique = jumpOp.redirect_url;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "CommonWebViewActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    CommonWebViewActivity.start(context, jumpOp.redirect_url, true);
                    break;
                }

                case 114: {
                    String videoUrl;
                    // redirect_url wins when present; videoUrl is only the fallback.
                    if(TextUtils.isEmpty(jumpOp.redirect_url)) {
                        videoUrl = jumpOp.videoUrl;
                    } else {
                        videoUrl = jumpOp.redirect_url;
                    }
                    String title = jumpOp.remark;
                    // video_show_type 0 shows the title only when edition_id is not 1, 1 always
                    // shows it, and any other value hides it; edition 2 with type 0 gives true.
                    boolean rotateMode = jumpOp.edition_id != 1;
                    boolean showTitle = true;
                    switch (jumpOp.video_show_type) {
                        case 0:
                            showTitle = rotateMode;
                            break;
                        case 1:
                            showTitle = true;
                            break;
                        default:
                            showTitle = false;
                            break;
                    }
                    // redirect_url or videoUrl is a String, so op_type is appended as text, and
                    // showTitle is part of the key, making the same video and title with a
                    // different title setting a separate page.
                    String unique = jumpOp.op_type + videoUrl + title + showTitle;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "CommonVideoPlayActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 90: {
                    // op_type is appended to the URL as text: 90 with "a.mp4" gives "90a.mp4", and
                    // a null URL gives "90null".
                    String unique = jumpOp.op_type + jumpOp.redirect_url;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "VideoActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 181:{
                    // No duplicate check here; WebPageJumper gets an activity context, falling
                    // back to the top activity.
                    WebPageJumper.openFromJump(context instanceof BaseActivity ? context : ActivityStack.getInstance().getTopActivity(), jumpOp);
                    break;
                }

                case 134:{//个人中心
                    WebPageJumper.openUserCenter(context instanceof BaseActivity ? context : ActivityStack.getInstance().getTopActivity(), jumpOp);
                    break;
                }

                // These three op_types only set source_id to -1 and open nothing; the finishSelf
                // step still runs.
                case 176:{
                    jumpOp.source_id = -1;
                    break;
                }

                case 177:{
                    jumpOp.source_id = -1;
                    break;
                }

                case 178:{
                    jumpOp.source_id = -1;
                    break;
                }

                case 167: {
                    Context mContext = context;
                    if(!(context instanceof BaseActivity)) mContext = ActivityStack.getInstance().getTopActivity();
                    // On the request path the dialog shown here is hidden by JumpCallback once a
                    // result arrives.
                    if (mContext instanceof BaseActivity)
                        ((BaseActivity) mContext).showLoadingDialog();
                    if(!TextUtils.isEmpty(jumpOp.redirect_url)) {
                        // rotateMode is true only when the URL contains ifNeedNavigation=1; with
                        // =0 or neither it stays false.
                        boolean rotateMode = false;

                        if (jumpOp.redirect_url.contains("ifNeedNavigation=0")) {
                            rotateMode = false;
                        } else if(jumpOp.redirect_url.contains("ifNeedNavigation=1")){
                            rotateMode = true;
                        }
                        CommonWebViewActivity.start(mContext, jumpOp.redirect_url, rotateMode);
                    } else {
                        // Without a URL, parameter must be non-null; its model_id drives the
                        // request, and the callback receives the resolved context so it can hide
                        // the dialog and start the page there.
                        RequestExecutor.send(RequestFactory.create(PocDefaultActivity.MODEL_INFO_REQUEST, jumpOp.parameter.model_id), new JumpCallback(mContext, finishSelf, jumpOp));
                    }
                    break;
                }

                case 174:{

                    String unique = jumpOp.op_type + "";
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Here and in case 173, finishAboveHome runs before open, the reverse of most
                    // cases.
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    ActivityStack.getInstance().open(unique, "DictionaryHomeActivity");
                    break;
                }

                case 175:{   // 学习工具
                    TempParaEntity entity = new TempParaEntity();
                    entity.grade_id = jumpOp.grade_id;
                    entity.volume = jumpOp.volume_id;
                    entity.book_type = jumpOp.book_type;
                    // The key leaves out book_id: op 175, grade 4, volume 2, type 1 give "175421".
                    String unique = jumpOp.op_type + "" + jumpOp.grade_id + jumpOp.volume_id + jumpOp.book_type;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "StudyToolsActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 173:{
                    TempParaEntity entity = new TempParaEntity();
                    entity.grade_id = jumpOp.grade_id;
                    entity.volume = jumpOp.volume_id;
                    entity.edition_id = jumpOp.edition_id;
                    entity.book_type = jumpOp.book_type;
                    entity.book_id = jumpOp.book_id;
                    // edition_id is part of this key, unlike the other book keys.
                    String unique = "" + jumpOp.op_type + jumpOp.grade_id + jumpOp.volume_id + jumpOp.edition_id + jumpOp.book_type + jumpOp.book_id;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    ActivityStack.getInstance().open(unique, "LWHomeActivity");
                    break;
                }

                case 179:{
                    new TempParaEntity().book_id = jumpOp.book_id;
                    String unique = "" + jumpOp.op_type + jumpOp.book_id;
                    if (ActivityStack.getInstance().isOpened(unique)) {
                        Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ActivityStack.getInstance().open(unique, "ReciteWordsActivity");
                    ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                    break;
                }

                case 115:{

                    try {
                        // Edition 1 reads parameter.course_id and keys on source, book type,
                        // subject and course; other editions key on source and subject only. A
                        // null parameter throws, is logged by the catch and opens nothing, and a
                        // break inside the try still leaves the switch.
                        if(jumpOp.edition_id == 1) {
                            int course_id = jumpOp.parameter.course_id;
                            String unique = "" + jumpOp.op_type + jumpOp.source_id + jumpOp.book_type + jumpOp.subject_id + course_id;
                            if (ActivityStack.getInstance().isOpened(unique)) {
                                Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            ActivityStack.getInstance().open(unique, "AudioCommonActivity");
                            ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                        } else {
                            String unique = "" + jumpOp.op_type + jumpOp.source_id + jumpOp.subject_id;
                            if(ActivityStack.getInstance().isOpened(unique)){
                                Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            ActivityStack.getInstance().open(unique ,"AudioCommonInnerActivity");
                            ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }

                case 168:{
                    try {
                        // Same activity fallback and loading dialog as case 167.
                        Context mContext = context;
                        if(!(context instanceof BaseActivity)) mContext = ActivityStack.getInstance().getTopActivity();
                        if (mContext instanceof BaseActivity)
                            ((BaseActivity) mContext).showLoadingDialog();
                        // Any exception in this branch, including one from a null parameter, is
                        // caught below, logged, and the loading dialog hidden.
                        String unique = jumpOp.op_type + jumpOp.parameter.guid;
                        if (ActivityStack.getInstance().isOpened(unique)) {
                            Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
                            // The dialog shown above is hidden before leaving, because no page is
                            // opened for a duplicate.
                            hideLoading(mContext);
                            break;
                        }
                        ActivityStack.getInstance().open(unique, "CoursewareActivity");
                        WebPageJumper.openCourseware(jumpOp, mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // hideLoading resolves the original context to the top activity when it is
                        // not a BaseActivity.
                        hideLoading(context);
                    }
                    break;
                }

                default:
                    break;
            }
            // Runs after every case, including duplicate toasts, caught errors and unknown
            // op_types, so finishSelf closes the caller even when nothing was opened.
            if((context instanceof BaseActivity) && finishSelf){
                ((BaseActivity)context).finish();
            }
        }
    }

    /**
     * The title defaults to empty when any link of the parameter chain is null and is written to
     * ExtraStore before the duplicate check, so it is overwritten even when the jump is then
     * rejected. The key joins op_type with book, grade, volume, source and book type.
     */
    private static void openSpokenMain(Context context, JumpOpEntity jumpOp, int jumpType, boolean finishSelf){
        String title = "";
        try {
            title = jumpOp.parameter.path_info.child_catalog.path_name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExtraStore.put(SPOKEN_TITLE_KEY, title);

        int book_id = jumpOp.book_id;
        int grade_id = jumpOp.grade_id;
        int volume_id = jumpOp.volume_id;
        int act_id = (int) jumpOp.source_id;
        int book_type = jumpOp.book_type;

        // SpokenMainActivity  表示口语页面
        String unique = jumpOp.op_type + "" + book_id + grade_id + volume_id + act_id + book_type;
        if (ActivityStack.getInstance().isOpened(unique)) {
            Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityStack.getInstance().open(unique, "SpokenMainActivity");
        ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
    }

    /**
     * Same steps as openSpokenMain, then passes jumpType to WebPageJumper.openSpokenMain once the
     * key is registered.
     */
    private static void openSpokenMainAndCheck(Context context, JumpOpEntity jumpOp, int jumpType, boolean finishSelf){
        String title = "";
        try {
            title = jumpOp.parameter.path_info.child_catalog.path_name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExtraStore.put(SPOKEN_TITLE_KEY, title);

        int book_id = jumpOp.book_id;
        int grade_id = jumpOp.grade_id;
        int volume_id = jumpOp.volume_id;
        int act_id = (int) jumpOp.source_id;
        int book_type = jumpOp.book_type;

        // SpokenMainActivity  表示口语页面
        String unique = jumpOp.op_type + "" + book_id + grade_id + volume_id + act_id + book_type;
        if (ActivityStack.getInstance().isOpened(unique)) {
            Toast.makeText(context, "已打开页面", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityStack.getInstance().open(unique, "SpokenMainActivity");
        ActivityStack.getInstance().finishAboveHome(jumpOp.isFinishAllAboveHome);
        WebPageJumper.openSpokenMain(jumpOp, jumpType, context);
    }

    /**
     * Shows the dialog on the given activity or, for any other context, on ActivityStack's top
     * activity; nothing happens if that is not a BaseActivity either.
     */
    private static void showLoading(Context context){
        if(!(context instanceof BaseActivity)) context = ActivityStack.getInstance().getTopActivity();
        if (context instanceof BaseActivity)
            ((BaseActivity) context).showLoadingDialog();
    }

    /**
     * Same context resolution as showLoading, used to hide the dialog.
     */
    private static void hideLoading(Context context){
        if(!(context instanceof BaseActivity)) context = ActivityStack.getInstance().getTopActivity();
        if (context instanceof BaseActivity)
            ((BaseActivity) context).hideLoadingDialog();
    }

    /**
     * Handles the model-info response sent by case 167 and holds the activity context only until a
     * result arrives.
     */
    private static class JumpCallback implements RequestCallback {
        private Context context;
        private boolean finishOnSuccess;
        private JumpOpEntity jumpEntity;
        public int retryCount;

        /**
         * Keeps every type-2 video in list order; a null video_list yields an empty list, never
         * null.
         */
        private List<ModelInfoEntity.VideoInfoBean> filterType2Videos(ModelInfoEntity entity) {
            List<ModelInfoEntity.VideoInfoBean> list = new ArrayList<>();
            List<ModelInfoEntity.VideoInfoBean> videoList = entity.video_list;
            if (videoList != null) {
                for (ModelInfoEntity.VideoInfoBean bean : videoList) {
                    if (bean.type == 2) {
                        list.add(bean);
                    }
                }
            }
            return list;
        }

        /**
         * Returns the first type-1 video, or null when there is none or video_list is null.
         */
        private ModelInfoEntity.VideoInfoBean findType1Video(ModelInfoEntity entity) {
            List<ModelInfoEntity.VideoInfoBean> videoList = entity.video_list;
            if (videoList != null) {
                for (ModelInfoEntity.VideoInfoBean bean : videoList) {
                    if (bean.type == 1) {
                        return bean;
                    }
                }
            }
            return null;
        }

        /**
         * This form leaves jumpEntity null.
         */
        private JumpCallback(Context context, boolean finishOnSuccess){
            this.context = context;
            this.finishOnSuccess = finishOnSuccess;
        }

        private JumpCallback(Context context, boolean finishOnSuccess, JumpOpEntity jumpEntity){
            this.context = context;
            this.finishOnSuccess = finishOnSuccess;
            this.jumpEntity = jumpEntity;
        }

        /**
         * Opens the module's type-1 video, else its first type-2 one, in the web container.
         */
        @Override
        public void onSuccess(Request request, AbsResult result) {
            // The dialog is hidden first so it goes away on both the error and the success path.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }
            // getT is cast to ModelInfoEntity, so the request must yield that type or the cast
            // throws.
            ModelInfoEntity entity = (ModelInfoEntity) result.getT();
            // A false result flag or a missing entity shows the server message instead of opening
            // anything.
            if (!result.getR() || entity == null) {
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                ModelInfoEntity.VideoInfoBean video = findType1Video(entity);
                if (video == null && !filterType2Videos(entity).isEmpty()) {
                    video = filterType2Videos(entity).get(0);
                }
                // A chosen video with an empty url opens nothing and shows no message.
                if (video != null && !TextUtils.isEmpty(video.url)) {
                    CommonWebViewActivity.start(context, video.url, true);
                }
            }
            // Clearing the context after handling means the callback no longer refers to the
            // activity.
            context = null;
        }

        @Override
        public void onFailure(Request request, String errorMsg) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            // Cleared only after the toast has used it, as in onSuccess.
            context = null;
        }
    }
}
