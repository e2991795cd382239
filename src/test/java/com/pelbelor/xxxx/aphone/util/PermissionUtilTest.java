/*
 * Drives one camera permission flow under Robolectric, from the purpose dialog through to the
 * guarded action. Clicking the dialog's confirm button creates a PermissionUtil request. The test
 * then feeds the recorded request code back three times: as denied, as granted under a wrong code,
 * and as granted under the right code. It counts how often the action runs. A last call, made with
 * the permission already held, checks that the action runs with no result call at all.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zhl.common.base.BaseActivity;

/**
 * The purpose dialog, then the permission request whose answer the activity forwards, as the
 * scan and web screens do it.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    /**
     * Filled only when the dialog's right-hand callback runs. Every result call below goes through
     * it, so it must be set by then.
     */
    private final PermissionUtil[] util = new PermissionUtil[1];
    /**
     * Counts runs of the action given to the helper. Each grant that reaches the action adds one.
     */
    private int ran;

    @Test
    public void continueAsksAndRunsOnlyWhenEverythingIsGranted() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PermissionPurposeDialog dialog = PermissionPurposeDialog.newInstance("开启相机权限", "用于拍照",
                new PermissionPurposeDialog.HandleListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        util[0] = PermissionUtil.request(activity, Manifest.permission.CAMERA, "相机权限", "扫码", () -> ran++);
                    }
                });
        dialog.show(activity.getSupportFragmentManager());
        // Idling the main looper commits the fragment transaction, so getDialog() has a view to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isAdded());

        // Robolectric records the requestPermissions call instead of showing a system prompt. The
        // test reads back its code and permissions from that record.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // A denial leaves the action unrun. It shows a toast built from the permission name and
        // the feature name given to request.
        util[0].onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(0, ran);
        assertEquals("相机权限未开启，扫码功能无法使用", ShadowToast.getTextOfLatestToast());
        // A result under a different request code is ignored, even when it is a grant.
        util[0].handlePermissionResult(asked.requestCode + 1, asked.requestedPermissions, granted);
        assertEquals(0, ran);
        util[0].handlePermissionResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(1, ran);

        // With the permission already held, requestAll runs the action before it returns. That is
        // why the count is 2 without any result call.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtil.requestAll(activity, new String[]{Manifest.permission.CAMERA}, "相机权限", "扫码", () -> ran++);
        assertEquals(2, ran);
    }
}
