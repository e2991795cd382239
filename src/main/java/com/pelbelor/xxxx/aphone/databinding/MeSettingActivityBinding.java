/*
 * Wraps the views of a settings layout whose LinearLayout root holds a RelativeLayout header with
 * back and title text views, exposed as typed fields. inflate builds the layout and passes its
 * root to bind, which looks up the three children by id in field order and either returns a
 * complete binding or throws naming the first missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class MeSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed bind's three lookups.
   */
  private MeSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlHead = rlHead;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, with parent used only for
    // layout params; a null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.me_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the first id not found and skips the return.
    missingId: {
      id = R.id.rl_head;
      // Searches only the root's descendants; a view of another class with this id throws
      // ClassCastException on assignment.
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails if the root is not a
      // LinearLayout.
      return new MeSettingActivityBinding((LinearLayout) rootView, rlHead, tvBack, tvTitle);
    }
    // If tv_title is the first absent view, for example, the message ends in ":id/tv_title"; later
    // views are not checked and the failure is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
