// Stand-in for com.kathline.barcode's ViewfinderView (served by no registry the build uses): the
// scan frame drawn over the camera preview. There is no camera here, so it draws nothing.
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
