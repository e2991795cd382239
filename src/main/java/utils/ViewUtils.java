/*
 * Converts dp sizes to pixels by handing them to DisplayUtils.dp2px.
 */
package utils;

import android.content.Context;

import zhl.common.utils.DisplayUtils;

public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
