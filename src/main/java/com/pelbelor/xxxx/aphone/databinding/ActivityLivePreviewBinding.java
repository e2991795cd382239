/*
 * Wraps the views of the live preview layout in one object with a typed public field per view, so
 * callers reach the camera preview, overlay, scanner views and title and bottom controls without
 * looking each one up by id. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind alone when the view tree already exists. bind finds every
 * required child by id, in field order, and either returns a complete binding or throws, so a
 * returned binding has no null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.kathline.barcode.CameraSourcePreview;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.ViewfinderView;
import com.pelbelor.xxxx.aphone.R;

public final class ActivityLivePreviewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed RelativeLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final FrameLayout previewBox;

  @NonNull
  public final CameraSourcePreview previewView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView tvAlbum;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final ImageView tvExample;

  @NonNull
  public final TextView tvExampleBubble;

  @NonNull
  public final AppCompatTextView tvMultiHint;

  @NonNull
  public final ViewfinderView viewfinderView;

  @NonNull
  public final ZXingView zbarView;

  /**
   * Private, so every instance goes through bind's checks; it only stores the views it is given.
   */
  private ActivityLivePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull ImageView ivLight,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llExample,
      @NonNull FrameLayout previewBox, @NonNull CameraSourcePreview previewView,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView tvAlbum, @NonNull ImageView tvBack,
      @NonNull ImageView tvExample, @NonNull TextView tvExampleBubble,
      @NonNull AppCompatTextView tvMultiHint, @NonNull ViewfinderView viewfinderView,
      @NonNull ZXingView zbarView) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.ivLight = ivLight;
    this.llBottomControl = llBottomControl;
    this.llExample = llExample;
    this.previewBox = previewBox;
    this.previewView = previewView;
    this.rlTitle = rlTitle;
    this.tvAlbum = tvAlbum;
    this.tvBack = tvBack;
    this.tvExample = tvExample;
    this.tvExampleBubble = tvExampleBubble;
    this.tvMultiHint = tvMultiHint;
    this.viewfinderView = viewfinderView;
    this.zbarView = zbarView;
  }

  /**
   * Returns the same object bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching, and makes it return the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below breaks out of this labeled block at the first missing view and skips the
    // return. id then still holds that view's id, which the code after the block turns into the
    // error message.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found.
      id = R.id.graphic_overlay;
      // findChildViewById searches the root's descendants, not the root itself. The result is
      // checked against the declared type on assignment, so a view of another class with this id
      // throws ClassCastException instead of reaching the null check.
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.preview_box;
      FrameLayout previewBox = ViewBindings.findChildViewById(rootView, id);
      if (previewBox == null) {
        break missingId;
      }

      id = R.id.preview_view;
      CameraSourcePreview previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_album;
      ImageView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_example;
      ImageView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example_bubble;
      TextView tvExampleBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleBubble == null) {
        break missingId;
      }

      id = R.id.tv_multi_hint;
      AppCompatTextView tvMultiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiHint == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      id = R.id.zbar_view;
      ZXingView zbarView = ViewBindings.findChildViewById(rootView, id);
      if (zbarView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new ActivityLivePreviewBinding((RelativeLayout) rootView, graphicOverlay, ivLight,
          llBottomControl, llExample, previewBox, previewView, rlTitle, tvAlbum, tvBack, tvExample,
          tvExampleBubble, tvMultiHint, viewfinderView, zbarView);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if iv_light
    // were the only absent view, id would still be R.id.iv_light and the message would end in
    // ":id/iv_light". Only the first missing view is reported, because the checks stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
