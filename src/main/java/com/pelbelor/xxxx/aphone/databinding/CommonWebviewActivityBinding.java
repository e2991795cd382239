/*
 * Wraps the views of the web view screen, a progress-reporting web view, a title bar with back,
 * close, title and right-side controls, a guide content area and a frame for full-screen video, as
 * typed public fields. inflate builds the layout and passes its root to bind, and bind can also be
 * called on an existing tree. The root FrameLayout fills two fields, rootView and flMyRoot, and
 * the other thirteen views are found by id in field order. bind either returns a binding with
 * every field set or throws naming the first view it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public final class CommonWebviewActivityBinding implements ViewBinding {
  /**
   * Same object as flMyRoot; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not a child, so it is set by a cast in bind rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout flMyRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRightTitle;

  @NonNull
  public final LinearLayout llRightBtn;

  @NonNull
  public final LinearLayout myGuideContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Written fully qualified because the imported name TextView already means
   * android.widget.TextView; this field and tvRightTitle2 use the class from the app's ui.normal
   * package.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle1;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle2;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final ProgressWebView webView;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed.
   */
  private CommonWebviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMyRoot, @NonNull ImageView ivClose, @NonNull ImageView ivRightTitle,
      @NonNull LinearLayout llRightBtn, @NonNull LinearLayout myGuideContent,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvRightTitle,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle1,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle2, @NonNull TextView tvScreen,
      @NonNull TextView tvTitle, @NonNull FrameLayout videoFullView,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.flMyRoot = flMyRoot;
    this.ivClose = ivClose;
    this.ivRightTitle = ivRightTitle;
    this.llRightBtn = llRightBtn;
    this.myGuideContent = myGuideContent;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvRightTitle = tvRightTitle;
    this.tvRightTitle1 = tvRightTitle1;
    this.tvRightTitle2 = tvRightTitle2;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
    this.videoFullView = videoFullView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object as the public flMyRoot field.
    return rootView;
  }

  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.common_webview_activity, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found,
    // skipping the return.
    missingId: {
      // findChildViewById does not match the root itself, so the root is taken by cast; a root
      // that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout flMyRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      // The declared type is checked on assignment, so a view of another class with this id throws
      // ClassCastException instead of being reported as missing.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_RightTitle;
      ImageView ivRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitle == null) {
        break missingId;
      }

      id = R.id.llRightBtn;
      LinearLayout llRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRightBtn == null) {
        break missingId;
      }

      id = R.id.my_guide_content;
      LinearLayout myGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (myGuideContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_RightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_RightTitle1;
      // The lookup result must be the app's own TextView class; an android.widget.TextView under
      // this id fails the assignment.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle1 =
          ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_RightTitle2;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvRightTitle2 =
          ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and flMyRoot are passed the same
      // object.
      return new CommonWebviewActivityBinding((FrameLayout) rootView, flMyRoot, ivClose, ivRightTitle,
          llRightBtn, myGuideContent, rlTitle, tvBack, tvRightTitle, tvRightTitle1, tvRightTitle2,
          tvScreen, tvTitle, videoFullView, webView);
    }
    // Builds the message from the full resource name of the first missing id, for example one
    // ending in ":id/web_view" if that view is the first absent one, and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
