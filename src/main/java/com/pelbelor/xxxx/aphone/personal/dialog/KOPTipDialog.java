/*
 * Explains that the agreement is required and offers one button. That button closes this dialog
 * and asks GuideActivity to show the agreement again, so declining and reshowing repeat until the
 * user agrees.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;

/**
 * Shown when the agreement is declined: the app cannot be used without it; the button shows the
 * agreement again.
 */
public class KOPTipDialog extends BaseFragmentDialog {

    public static KOPTipDialog getInstance() {
        KOPTipDialog dialog = new KOPTipDialog();
        dialog.setMargin(40);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void convertView(ViewHolder holder, BaseFragmentDialog dialog) {
        holder.setText(R.id.tv_dialog_message, "您需要同意用户协议与隐私政策后才能使用本应用。");
        holder.setText(R.id.tv_dialog_confirm, "查看协议");
        holder.setOnClickListener(R.id.tv_dialog_confirm, v -> {
            // The host is read before dismiss, so it is still known while the fragment is leaving.
            // Hosts other than GuideActivity only see the dialog close.
            Object host = getActivity();
            dismiss();
            if (host instanceof GuideActivity) {
                ((GuideActivity) host).showKOPAgreementDialog();
            }
        });
    }
}
