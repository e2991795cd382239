// Stand-in for com.kathline.barcode's CameraSourcePreview (served by no registry the build uses):
// the camera preview. There is no camera here, so it only shows its background.
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraSourcePreview extends FrameLayout {

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
