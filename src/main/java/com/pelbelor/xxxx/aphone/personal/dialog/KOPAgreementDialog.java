/*
 * Builds the first-launch agreement dialog and turns its four buttons into calls on an
 * AgreementListener. Create it through getInstance, set a listener, then show it. Because outside
 * taps cannot close it and no button closes it, the listener alone decides when it goes away.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;

/**
 * The agreement asked on first launch: two agreement links, agree and disagree. It cannot be
 * dismissed otherwise.
 */
public class KOPAgreementDialog extends BaseFragmentDialog {

    /**
     * Stays null until setAgreementListener runs, and every click checks for null, so taps before
     * that do nothing.
     */
    private AgreementListener listener;

    public interface AgreementListener {
        void onAgree();

        void onUserAgreement();

        void onDisagree();

        void onServiceAgreement();
    }

    /**
     * Use this factory rather than the constructor, so that the margin and the no-outside-cancel
     * setting are applied.
     */
    public static KOPAgreementDialog getInstance() {
        KOPAgreementDialog dialog = new KOPAgreementDialog();
        dialog.setMargin(40);
        dialog.setOutCancel(false);
        return dialog;
    }

    public void setAgreementListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_kop_agreement;
    }

    @Override
    public void convertView(ViewHolder holder, BaseFragmentDialog dialog) {
        // None of the four handlers dismisses the dialog, so onAgree and onDisagree must close it
        // themselves if it should disappear.
        holder.setOnClickListener(R.id.tv_kop_agree, v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
        holder.setOnClickListener(R.id.tv_kop_disagree, v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
        holder.setOnClickListener(R.id.tv_kop_user_agreement, v -> {
            if (listener != null) {
                listener.onUserAgreement();
            }
        });
        holder.setOnClickListener(R.id.tv_kop_service_agreement, v -> {
            if (listener != null) {
                listener.onServiceAgreement();
            }
        });
    }
}
