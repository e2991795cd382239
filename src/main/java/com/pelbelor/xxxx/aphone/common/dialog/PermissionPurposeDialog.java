/*
 * A confirm dialog on BaseFragmentDialog. newInstance stores the title and text in the arguments
 * and the listener in a field. convertView fills the dialog_confirm layout from those arguments
 * and wires its two buttons, each of which dismisses the dialog before it calls the listener.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.os.Bundle;
import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;

/**
 * Tells why a permission is needed before the system asks for it. Left = cancel, right = continue
 * (the listener then requests the permission).
 */
public class PermissionPurposeDialog extends BaseFragmentDialog {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    private HandleListener listener;

    public interface HandleListener {
        void onLeftClick();

        void onRightClick();
    }

    public static PermissionPurposeDialog newInstance(String title, String content, HandleListener listener) {
        PermissionPurposeDialog dialog = new PermissionPurposeDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        dialog.setArguments(args);
        // The listener is not part of the arguments, so a dialog rebuilt from its arguments alone
        // has none; the click handlers check for null.
        dialog.listener = listener;
        dialog.setMargin(40);
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void convertView(ViewHolder holder, BaseFragmentDialog dialog) {
        // The texts are read back from the arguments every time the view is filled.
        holder.setText(R.id.tv_dialog_title, getArguments().getString(TITLE));
        holder.getView(R.id.tv_dialog_title).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_dialog_message, getArguments().getString(CONTENT));
        holder.getView(R.id.tv_dialog_cancel).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_dialog_confirm, "继续");
        holder.setOnClickListener(R.id.tv_dialog_cancel, v -> {
            dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        holder.setOnClickListener(R.id.tv_dialog_confirm, v -> {
            // Both handlers call dismiss first, so the listener always runs after the dialog has
            // been told to close.
            dismiss();
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }
}
