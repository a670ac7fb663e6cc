/*
 * Binds the layout_intro_focus layout: a RelativeLayout root, a RelativeLayout found by id and an
 * intro TextView. The inflate overloads build the tree and pass it to bind, which finds both
 * children by id and throws a NullPointerException naming the first absent one.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;

public final class LayoutIntroFocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fullLayout;

  @NonNull
  public final TextView introText;

  private LayoutIntroFocusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullLayout, @NonNull TextView introText) {
    this.rootView = rootView;
    this.fullLayout = fullLayout;
    this.introText = introText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned and, when attachToParent is true, added
    // to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.layout_intro_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is a literal integer rather than an R.id field; if no view has it, the message
      // still resolves the number through getResourceName.
      id = 2131362148;
      RelativeLayout fullLayout = rootView.findViewById(id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      return new LayoutIntroFocusBinding((RelativeLayout) rootView, fullLayout, introText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
