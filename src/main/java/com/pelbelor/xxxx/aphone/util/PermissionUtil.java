/*
 * Checks runtime permissions, asks Android only for those not yet held, and runs a caller's action
 * once all of them are granted. request builds an instance that keeps the action and the
 * user-facing name and purpose. When nothing is missing, the action runs before request returns.
 * Otherwise the system dialog opens, and the activity must forward its permission result to
 * handlePermissionResult or onRequestPermissionsResult, which either run the action or show a
 * refusal toast. Every instance uses the same request code.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and runs an action once all are granted. The activity keeps the
 * returned object and passes its onRequestPermissionsResult to it.
 */
public class PermissionUtil {

    /**
     * One code for every request made here; handlePermissionResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE = 0x7A1;

    private final Activity activity;
    private final String name;
    private final String purpose;
    private final Runnable onGranted;

    private PermissionUtil(Activity activity, String name, String purpose, Runnable onGranted) {
        this.activity = activity;
        this.name = name;
        this.purpose = purpose;
        this.onGranted = onGranted;
    }

    /**
     * Single-permission form; it wraps the permission in a one-element array.
     */
    public static PermissionUtil request(Activity activity, String permission, String name, String purpose, Runnable onGranted) {
        return request(activity, new String[]{permission}, name, purpose, onGranted);
    }

    /**
     * Runs onGranted at once when every permission is held; otherwise asks for the missing ones.
     *
     * @param name    the permission as the user knows it, e.g. "相机权限"
     * @param purpose what it is for, e.g. "扫码"
     */
    public static PermissionUtil request(Activity activity, String[] permissions, String name, String purpose, Runnable onGranted) {
        PermissionUtil util = new PermissionUtil(activity, name, purpose, onGranted);
        // Only permissions not granted yet are asked for, so the dialog does not repeat ones the
        // user already allowed.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return util;
    }

    /**
     * Behaves exactly like the array form of request.
     */
    public static PermissionUtil requestAll(Activity activity, String[] permissions, String name, String purpose, Runnable onGranted) {
        return request(activity, permissions, name, purpose, onGranted);
    }

    /**
     * Runs the action when the answer to this object's request grants everything; a refusal is
     * told to the user. Answers to other requests are ignored.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Android delivers empty result arrays when the request is cancelled without an answer,
        // and then neither the action nor the toast happens.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // A single refusal among several permissions is enough to withhold the action, and it
        // shows only one toast.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, name + "未开启，" + purpose + "功能无法使用", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        onGranted.run();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        handlePermissionResult(requestCode, permissions, grantResults);
    }
}
