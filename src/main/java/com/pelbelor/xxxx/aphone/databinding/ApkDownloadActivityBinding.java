/*
 * Wraps the views of the APK download layout, including the scrollable content area, text fields
 * for title, content and version details, and the exit and update controls, as typed public
 * fields. inflate builds the layout and hands its root to bind, and bind can also be used on an
 * existing tree. bind looks up each child by id in field order and either returns a binding with
 * every field set or throws at the first view it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ApkDownloadActivityBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the received root to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionSize;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ApkDownloadActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView nsContent,
      @NonNull TextView tvContent, @NonNull TextView tvExit, @NonNull TextView tvTitleLabel,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersion, @NonNull TextView tvVersionSize) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.nsContent = nsContent;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitleLabel = tvTitleLabel;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.tvVersionSize = tvVersionSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, using parent only for
    // layout params; attaching happens below, under the caller's flag.
    View root = inflater.inflate(R.layout.apk_download_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkDownloadActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and leaves id holding the id of the first
    // view that was not found.
    missingId: {
      id = R.id.ll_content;
      // findChildViewById searches only below the root, and a view of another class with this id
      // throws ClassCastException on assignment.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_size;
      TextView tvVersionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSize == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast fails if the root is not a
      // RelativeLayout.
      return new ApkDownloadActivityBinding((RelativeLayout) rootView, llContent, nsContent,
          tvContent, tvExit, tvTitleLabel, tvUpdate, tvVersion, tvVersionSize);
    }
    // Turns the failed id into its full resource name, for example a name ending in ":id/tv_exit"
    // when tv_exit is the first absent view, and then throws NullPointerException. Views after the
    // first missing one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
