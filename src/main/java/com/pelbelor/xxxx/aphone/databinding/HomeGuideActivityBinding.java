/*
 * Wraps the views of a guide layout whose FrameLayout root holds a text view and a LinearLayout
 * content area, exposing both as typed fields. inflate builds the layout and passes its root to
 * bind, which finds both children by id and either returns a complete binding or throws naming the
 * first one it cannot find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class HomeGuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed AppCompatTextView; bind rejects a view of any other class under this id with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivGuideImg;

  @NonNull
  public final LinearLayout myContent;

  /**
   * Private, so instances come only from bind once both lookups succeed.
   */
  private HomeGuideActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView ivGuideImg, @NonNull LinearLayout myContent) {
    this.rootView = rootView;
    this.ivGuideImg = ivGuideImg;
    this.myContent = myContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root, and attaching is left to the
    // flag below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the first id that was not found and skips the return.
    missingId: {
      id = R.id.iv_guide_img;
      AppCompatTextView ivGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImg == null) {
        break missingId;
      }

      id = R.id.my_content;
      LinearLayout myContent = ViewBindings.findChildViewById(rootView, id);
      if (myContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new HomeGuideActivityBinding((FrameLayout) rootView, ivGuideImg, myContent);
    }
    // If my_content is missing, for example, the message ends in ":id/my_content"; the failure is
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
