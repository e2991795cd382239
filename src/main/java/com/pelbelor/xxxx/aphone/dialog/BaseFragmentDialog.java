/*
 * Reusable dialog fragment base: subclasses give a layout id and fill the inflated view through
 * convertView, while chained setters record size, margin, dim, position, animation and cancel
 * behaviour. The settings are written to the saved state and read back in onCreate, so they
 * survive recreation. They reach the window in onStart through initParams, so setters take effect
 * the next time the dialog starts. show adds the fragment by transaction under its class's simple
 * name, and the optional DismissListener runs after the framework's dismiss handling.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ViewHolder;

import zhl.common.utils.DisplayUtils;

public abstract class BaseFragmentDialog extends DialogFragment
{
    /**
     * Bundle keys for the saved configuration; onSaveInstanceState and onCreate must use the same
     * set.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String PX_HEIGHT = "px_height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";

    /**
     * dialog宽度(dp),0代表屏幕宽度减去两侧边距
     */
    private int width;

    /**
     * dialog高度,0代表包裹内容
     */
    private int height;

    /**
     * 是否是像素高度
     **/
    private boolean isPxHeight;

    /**
     * dialog边距;默认0dp
     */
    private int margin;

    /**
     * 动画类型
     */

    private @StyleRes
    int animStyle;
    /**
     * Dialog的布局
     */
    protected @LayoutRes
    int layoutId;

    /**
     * 阴影大小
     */
    private float dimAmount = 0.5f;

    /**
     * 点击外部是否可以取消
     */
    private boolean outCancel = true;

    /**
     * 是否从底部弹出
     */
    private boolean showBottom;
    /**
     * Called from onDismiss after the superclass handling; null means no callback.
     */
    private DismissListener mDismissListener;


    /**
     * 获取布局文件Id
     *
     * @return layoutId
     */
    public abstract int intLayoutId();

    /**
     * Receives a ViewHolder over the freshly inflated root and this dialog, to bind views and
     * clicks before the view is returned.
     */
    public abstract void convertView(ViewHolder holder, BaseFragmentDialog dialog);

    public BaseFragmentDialog()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog);
        layoutId = intLayoutId();

        // Saved values replace both the defaults and the layout id just taken from intLayoutId.
        if (savedInstanceState != null)
        {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            isPxHeight = savedInstanceState.getBoolean(PX_HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflates against the container without attaching; layoutId must already be set by
        // onCreate.
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.from(view), this);
        return view;
    }

    private void initParams()
    {
        // Uses getDialog, so this only works once the dialog exists, which onStart ensures.
        Window window = getDialog().getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            if (showBottom)
            {
                params.gravity = Gravity.BOTTOM;
                // Bottom dialogs get DefaultAnimation unless a style was set; in every other case
                // the stored style, possibly zero, is passed to setWindowAnimations.
                if (animStyle == 0)
                {
                    animStyle = R.style.DefaultAnimation;
                }
            }
            if (width == 0)
            {
                // Full screen width minus the margin converted to pixels on both sides; a 1080 px
                // screen with a margin converting to 45 px gives 990 px.
                params.width = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), margin) * 2);
            } else
            {
                params.width = DisplayUtils.dip2px(getContext(), width);
            }
            // Height 0 means wrap content whatever isPxHeight says; otherwise height is used as
            // pixels or converted from dp.
            if (height == 0)
            {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else
            {
                if (isPxHeight)
                {
                    params.height = height;
                } else
                {
                    params.height = DisplayUtils.dip2px(getContext(), height);
                }
            }
            window.setWindowAnimations(animStyle);
            window.setAttributes(params);
        }
        // setCancelable governs Back as well as outside touches.
        this.setCancelable(outCancel);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (mDismissListener != null)
        {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putBoolean(PX_HEIGHT, isPxHeight);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        initParams();
    }

    /**
     * 显示
     *
     * @param manager manager
     */
    public BaseFragmentDialog show(FragmentManager manager)
    {
        try
        {
            // Removes this instance first so a repeated show doesn't add it twice.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();// 移除重复实例
            FragmentTransaction transaction = manager.beginTransaction();
            // The class's simple name is the fragment tag, so instances of one subclass share it.
            transaction.add(this, this.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置margin
     *
     * @param margin dp值
     */
    public BaseFragmentDialog setMargin(int margin)
    {
        this.margin = margin;
        return this;
    }

    /**
     * 设置宽度
     *
     * @param width dp值,0表示屏幕宽度减去两侧边距
     */
    public BaseFragmentDialog setWidth(int width)
    {
        this.width = width;
        return this;
    }

    /**
     * 设置高度
     *
     * @param height dp值,0表示包裹内容
     */
    public BaseFragmentDialog setHeight(int height)
    {
        this.height = height;
        // The single-argument form always switches back to dp.
        this.isPxHeight = false;
        return this;
    }

    public BaseFragmentDialog setHeight(int height, boolean isPxHeight)
    {
        this.height = height;
        this.isPxHeight = isPxHeight;
        return this;
    }

    /**
     * 设置阴影
     *
     * @param dimAmount 阴影值，从0到1，0代表阴影全透明，1代表阴影全不透明
     */
    public BaseFragmentDialog setDimAmount(float dimAmount)
    {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置底部显示
     *
     * @param show 是否底部弹出
     */
    public BaseFragmentDialog setShowBottom(boolean show)
    {
        this.showBottom = show;
        return this;
    }

    /**
     * 设置外部是否可以点击取消
     *
     * @param outCancel 外部是否可以点击取消
     */
    public BaseFragmentDialog setOutCancel(boolean outCancel)
    {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * 设置动画
     *
     * @param animStyle 动画style
     */
    public BaseFragmentDialog setAnimStyle(@StyleRes int animStyle)
    {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 设置取消dialog的回调
     */
    public void setOnDismissListener(DismissListener listener)
    {
        mDismissListener = listener;
    }

    public interface DismissListener
    {
        void onDismiss();
    }

    public void toast(int resId)
    {
        if (getActivity() != null)
        {
            Toast toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void toast(String msg)
    {
        // Skips when detached from an activity or when DisplayUtils reports the message empty.
        if (getActivity() != null && !DisplayUtils.isEmpty(msg))
        {
            Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
