/*
 * Forwards dp-to-pixel conversion to DisplayUtils.dp2px unchanged.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import zhl.common.utils.DisplayUtils;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
