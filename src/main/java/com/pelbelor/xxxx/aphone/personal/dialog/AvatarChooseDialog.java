package com.pelbelor.xxxx.aphone.personal.dialog;

import android.view.View;

/**
 * Avatar source chooser (camera / album). MediaPicker keeps a field of this type; nothing in this
 * code opens the chooser, so it holds only the album choice view that field names.
 */
public class AvatarChooseDialog {

    public View tv_choose_picture;
}
