/*
 * Binds the two views of the prograss_bar_dialog layout, a text view and a circular progress
 * indicator, under a ConstraintLayout root. inflate builds the tree and bind looks up both ids.
 * bind returns an instance only if both are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.prinolix.downloadlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinolix.downloadlib.R;

public final class PrograssBarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loadingView;

  @NonNull
  public final CircularProgressIndicator progressView;

  private PrograssBarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loadingView, @NonNull CircularProgressIndicator progressView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrograssBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the layout itself. A true attachToParent needs a non-null parent
   * for addView, and the root is added before bind can fail.
   */
  @NonNull
  public static PrograssBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prograss_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrograssBarDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // loadingView is checked first, so if both views are missing the message names loadingView.
    missingId: {
      id = R.id.loadingView;
      AppCompatTextView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircularProgressIndicator progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new PrograssBarDialogBinding((ConstraintLayout) rootView, loadingView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
