package com.pelbelor.xxxx.aphone.personal.dialog;

/**
 * Avatar source chooser (camera / album). MediaPicker only keeps a field of this type, and
 * nothing in this code opens the chooser, so it has no members.
 */
public class AvatarChooseDialog {
}
