/*
 * Checks how BaseFragmentDialog applies its window settings, using PermissionPurposeDialog
 * instances shown over a plain BaseActivity. show attaches the dialog through the activity's
 * support fragment manager and idles the main looper, so the dialog and its window exist before
 * the attributes are read. The first test compares the default window with one built through the
 * chained setters. The second recreates the activity and reads the restored fragment back by its
 * tag.
 */
package com.pelbelor.xxxx.aphone.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import zhl.common.base.BaseActivity;
import zhl.common.utils.DisplayUtils;

/**
 * The window of a BaseFragmentDialog, through the permission purpose dialog as the screens show it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentDialogTest {

    /**
     * Incremented by the dismiss listener, so the test can prove the cancel view dismissed the
     * dialog exactly once.
     */
    private int dismissed;

    private static WindowManager.LayoutParams show(BaseActivity activity, BaseFragmentDialog dialog) {
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog().getWindow().getAttributes();
    }

    @Test
    public void windowTakesTheSizeMarginDimPlaceAndCancelRulesSet() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PermissionPurposeDialog centred = PermissionPurposeDialog.newInstance("开启相机权限", "用于拍照", null);
        centred.setOnDismissListener(() -> dismissed++);
        WindowManager.LayoutParams params = show(activity, centred);
        // Default width is the screen width less a 40 dp margin on each side; with 40 dp as 40 px,
        // a 320 px screen gives 320 − 2 × 40 = 240.
        assertEquals(DisplayUtils.getScreenWidth(activity) - 2 * DisplayUtils.dip2px(activity, 40), params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(0.5f, params.dimAmount, 0f);
        // Not cancelable by default, so only the dialog's own cancel view closes it.
        assertFalse(centred.isCancelable());
        centred.getDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed);

        BaseFragmentDialog bottom = PermissionPurposeDialog.newInstance("开启相机权限", "用于拍照", null)
                .setShowBottom(true).setWidth(200).setHeight(100).setDimAmount(0.2f).setOutCancel(true);
        params = show(activity, bottom);
        assertEquals(Gravity.BOTTOM, params.gravity);
        // Bottom placement also brings the DefaultAnimation window style.
        assertEquals(R.style.DefaultAnimation, params.windowAnimations);
        assertEquals(DisplayUtils.dip2px(activity, 200), params.width);
        assertEquals(DisplayUtils.dip2px(activity, 100), params.height);
        assertEquals(0.2f, params.dimAmount, 0f);
        assertTrue(bottom.isCancelable());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void pixelHeightStaysInPixelsWhenTheScreenIsRecreated() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        // setHeight(300, true) asks for 300 raw pixels; that choice must survive the fragment
        // being saved and restored.
        show(controller.get(), PermissionPurposeDialog.newInstance("开启相机权限", "用于拍照", null).setHeight(300, true));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the recreated dialog up under the tag PermissionPurposeDialog, which this test
        // expects show to use.
        BaseFragmentDialog restored = (BaseFragmentDialog) controller.get().getSupportFragmentManager().findFragmentByTag("PermissionPurposeDialog");
        assertEquals(300, restored.getDialog().getWindow().getAttributes().height);
    }
}
