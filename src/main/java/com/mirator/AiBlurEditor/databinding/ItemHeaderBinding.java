/*
 * Wraps the views of the item_header layout: a card, a RecyclerView, an image wrapper, an
 * underline view and a title. The inflate overloads build the view tree and pass its root to bind,
 * which finds each required child by id and stores it in a final field. getRoot returns the
 * top-level ConstraintLayout, which is the view to add to a hierarchy.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView childRecyclerview;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final View textUnderLine;

  @NonNull
  public final TextView titleName;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView childRecyclerview, @NonNull ConstraintLayout imageWrapper,
      @NonNull View textUnderLine, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.childRecyclerview = childRecyclerview;
    this.imageWrapper = imageWrapper;
    this.textUnderLine = textUnderLine;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent, while parent still
    // supplies layout params; attaching is done by hand below, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing
    // view: if card_view is found but child_recyclerview is not, the exception names
    // child_recyclerview.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.child_recyclerview;
      RecyclerView childRecyclerview = rootView.findViewById(id);
      if (childRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ConstraintLayout imageWrapper = rootView.findViewById(id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.text_under_line;
      View textUnderLine = rootView.findViewById(id);
      if (textUnderLine == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHeaderBinding((ConstraintLayout) rootView, cardView, childRecyclerview,
          imageWrapper, textUnderLine, titleName);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
