/*
 * Binds the sticker_main_fragment layout and exposes its required RecyclerView. The inflate
 * overloads build the tree and pass it to bind. bind looks up sticker_recycler_view, returns a
 * binding when that view is present and throws an exception naming the id when it is not.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class StickerMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stickerRecyclerView;

  private StickerMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stickerRecyclerView) {
    this.rootView = rootView;
    this.stickerRecyclerView = stickerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so that the inflated root, not the parent, reaches
    // bind. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sticker_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.sticker_recycler_view;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // in the layout.
      RecyclerView stickerRecyclerView = rootView.findViewById(id);
      if (stickerRecyclerView == null) {
        break missingId;
      }

      // Reached only with a non-null list, so stickerRecyclerView is never null once the binding
      // exists.
      return new StickerMainFragmentBinding((ConstraintLayout) rootView, stickerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
