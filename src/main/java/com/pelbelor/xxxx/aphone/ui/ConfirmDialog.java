/*
 * Wraps a plain Dialog built on the dialog_confirm layout in a chainable builder. Each setter
 * changes one view and returns this, and showDialog comes last. Several setters are aliases under
 * a second name, so callers using either naming get the same effect.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

/**
 * A message with a confirm button and, once set, a title and a cancel button. The button
 * listeners dismiss the dialog themselves.
 */
public class ConfirmDialog {

    private final Dialog dialog;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public ConfirmDialog(Context context) {
        // requestWindowFeature must run before setContentView, or Android refuses the feature. The
        // views can only be looked up after the layout is set.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvMessage = dialog.findViewById(R.id.tv_dialog_message);
        tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);
        tvConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
    }

    public ConfirmDialog setTitleText(String title) {
        tvTitle.setText(title);
        // The title stays hidden until this call makes it visible.
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setContentText(String message) {
        tvMessage.setText(message);
        return this;
    }

    public ConfirmDialog setMessageText(String message) {
        return setContentText(message);
    }

    /**
     * Back and a tap outside close the dialog only when cancelable is true.
     */
    public ConfirmDialog setOutsideCancelable(boolean cancelable) {
        // One flag drives both the back key and the outside tap, so the two cannot be set apart
        // here.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ConfirmDialog setCanCancel(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public ConfirmDialog setConfirmButton(String text, View.OnClickListener listener) {
        tvConfirm.setText(text);
        // Replaces any listener set earlier on the confirm button.
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setConfirmButton(text, listener);
    }

    public ConfirmDialog setCancelButton(String text, View.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(listener);
        // The cancel button appears only after this has run.
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setCancelButton(text, listener);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        // The isShowing check means a second call, or a call before showDialog, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
