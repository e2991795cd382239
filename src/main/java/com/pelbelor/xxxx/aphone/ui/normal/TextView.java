/*
 * Subclasses android.widget.TextView without adding behaviour; it only forwards the three standard
 * constructors.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own text view class, used in layouts (common_webview_activity).
 */
public class TextView extends android.widget.TextView {

    public TextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so using the view in XML depends on
     * it.
     */
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
