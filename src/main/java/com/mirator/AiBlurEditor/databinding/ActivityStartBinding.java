/*
 * Binds the start screen's layout. inflate builds R.layout.activity_start, optionally attaches it
 * to a parent, and hands the root to bind, which finds a CardView, an ArcProgressLoader and an
 * ImageView by id. bind returns a binding holding all three, with the ConstraintLayout root
 * available from getRoot, or it throws naming the first id it could not find.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.mirator.AiBlurEditor.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ArcProgressLoader downloadProgress;

  @NonNull
  public final ImageView view;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ArcProgressLoader downloadProgress, @NonNull ImageView view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadProgress = downloadProgress;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the new root rather than the parent; attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in the order cardView, downloadProgress, view, and a null result breaks to the
      // throw with id still set to that lookup's id.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ArcProgressLoader downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, cardView, downloadProgress,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
