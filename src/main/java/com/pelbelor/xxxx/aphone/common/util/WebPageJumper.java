/*
 * Static helpers that build a page address under PAGE_ROOT from a JumpOpEntity's fields and open
 * it in CommonWebViewActivity. Some add the business id, others a subject id, through
 * ShareUrlUtils. Only the home page opens without the title bar. openScanResult alone can skip the
 * web view and hand the text to EventBus as a ScanResultEvent.
 */
package com.pelbelor.xxxx.aphone.common.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.ShareUrlUtils;

import de.greenrobot.event.EventBus;
import p.ScanResultEvent;
import zhl.common.base.BaseActivity;

/**
 * Opens the web pages that stand for the app's features in the web container.
 */
public class WebPageJumper {

    private static final String PAGE_ROOT = "https://app.example/app/views/";

    /**
     * 首页
     */
    public static void openMainPage(Context context) {
        CommonWebViewActivity.start(context, ShareUrlUtils.appendBusinessId(PAGE_ROOT + "home/index.html"), false);
    }

    /**
     * 听写: the module and catalog path of the jump (path_id 0 when the jump names no catalog).
     */
    public static void openListenStart(JumpOpEntity jumpOp, Context context) {
        // Each step of parameter.path_info.child_catalog is checked, so any missing one gives
        // path_id 0: for example, source_id 12 with no catalog gives module_id=12&path_id=0.
        boolean hasCatalog = jumpOp.parameter != null && jumpOp.parameter.path_info != null
                && jumpOp.parameter.path_info.child_catalog != null;
        String url = PAGE_ROOT + "listen/start.html?module_id=" + jumpOp.source_id
                + "&path_id=" + (hasCatalog ? jumpOp.parameter.path_info.child_catalog.path_id : 0);
        // The subject comes from the jump itself here, while the recite and spoken pages always
        // pass English.
        CommonWebViewActivity.start(context, ShareUrlUtils.appendSubjectToUrl(url, jumpOp.subject_id), true);
    }

    /**
     * 背单词单元: the book and unit of the jump.
     */
    public static void openReciteUnit(JumpOpEntity jumpOp, Context context) {
        // jumpOp.parameter is read without a check, so it must not be null.
        String url = PAGE_ROOT + "recite/unit.html?book_id=" + jumpOp.parameter.book_id + "&path_id=" + jumpOp.parameter.path_id;
        CommonWebViewActivity.start(context, ShareUrlUtils.appendSubjectToUrl(url, SubjectEnum.ENGLISH.getSubjectId()), true);
    }

    /**
     * The page the jump names itself.
     */
    public static void openFromJump(Context context, JumpOpEntity jumpOp) {
        // A null context, or a null or empty redirect_url, opens nothing; jumpOp itself must not
        // be null.
        if (context != null && jumpOp.redirect_url != null && !jumpOp.redirect_url.isEmpty()) {
            CommonWebViewActivity.start(context, jumpOp.redirect_url, true);
        }
    }

    /**
     * 个人中心: source_id names the page the user came from.
     */
    public static void openUserCenter(Context context, JumpOpEntity jumpOp) {
        CommonWebViewActivity.start(context, ShareUrlUtils.appendBusinessId(PAGE_ROOT + "user/center.html?source_id=" + jumpOp.source_id), true);
    }

    /**
     * 课件: the courseware the jump names; ends the loading the router showed.
     */
    public static void openCourseware(JumpOpEntity jumpOp, Context context) {
        // Only a BaseActivity can hide its loading dialog; with any other context the page opens
        // and no dialog is touched.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        }
        // jumpOp.parameter must not be null here either.
        CommonWebViewActivity.start(context, ShareUrlUtils.appendBusinessId(PAGE_ROOT + "courseware/index.html?guid=" + jumpOp.parameter.guid), true);
    }

    /**
     * 口语: the book and activity of the jump; jumpType picks the page's first view.
     */
    public static void openSpokenMain(JumpOpEntity jumpOp, int jumpType, Context context) {
        // Unlike the recite page, book_id and the activity are read from the jump's top-level
        // fields, not from parameter.
        String url = PAGE_ROOT + "spoken/main.html?book_id=" + jumpOp.book_id + "&act_id=" + jumpOp.source_id + "&jump_type=" + jumpType;
        CommonWebViewActivity.start(context, ShareUrlUtils.appendSubjectToUrl(url, SubjectEnum.ENGLISH.getSubjectId()), true);
    }

    /**
     * A scanned web address opens as a page; any other text goes to the page that asked for the
     * scan.
     */
    public static void openScanResult(Context context, String scanText) {
        if (scanText.startsWith("http://") || scanText.startsWith("https://")) {
            CommonWebViewActivity.start(context, scanText, true);
        } else {
            ScanResultEvent event = new ScanResultEvent();
            event.content = scanText;
            // The event carries the raw text unchanged; whoever is registered on EventBus for
            // ScanResultEvent receives it.
            EventBus.getDefault().post(event);
        }
    }
}
