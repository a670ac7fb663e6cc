/*
 * Exposes the eight views of the dialog_rate layout as typed fields on one holder. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each child by id in a
 * fixed order, stops at the first one missing and throws with its resource name. If every child is
 * found, it wraps the root, which must be a ConstraintLayout. Because each lookup is assigned to a
 * declared type, a view with the right id but an incompatible class fails with ClassCastException
 * rather than being stored.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.ratingBars.ComboRatingBar;

import me.grantland.widget.AutofitTextView;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final AutofitTextView bestOptionText;

  /**
   * Needs the view with the combo_bar id to be a ComboRatingBar or a subclass of it; the
   * assignment in bind casts to that type.
   */
  @NonNull
  public final ComboRatingBar comboBar;

  @NonNull
  public final TextView dontShowText;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final ImageView smileyView;

  @NonNull
  public final AutofitTextView thanksText;

  @NonNull
  public final AutofitTextView titleText;

  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull AutofitTextView bestOptionText, @NonNull ComboRatingBar comboBar,
      @NonNull TextView dontShowText, @NonNull Button rateBtn, @NonNull ImageView smileyView,
      @NonNull AutofitTextView thanksText, @NonNull AutofitTextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bestOptionText = bestOptionText;
    this.comboBar = comboBar;
    this.dontShowText = dontShowText;
    this.rateBtn = rateBtn;
    this.smileyView = smileyView;
    this.thanksText = thanksText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned to bind is the layout's own root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported. If both rateBtn and smiley_view are
    // missing, the message names rateBtn, because rateBtn is checked first and smiley_view is
    // never reached.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.best_option_text;
      AutofitTextView bestOptionText = rootView.findViewById(id);
      if (bestOptionText == null) {
        break missingId;
      }

      id = R.id.combo_bar;
      ComboRatingBar comboBar = rootView.findViewById(id);
      if (comboBar == null) {
        break missingId;
      }

      id = R.id.dontShowText;
      TextView dontShowText = rootView.findViewById(id);
      if (dontShowText == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      Button rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.smiley_view;
      ImageView smileyView = rootView.findViewById(id);
      if (smileyView == null) {
        break missingId;
      }

      id = R.id.thanks_text;
      AutofitTextView thanksText = rootView.findViewById(id);
      if (thanksText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AutofitTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, so every field of the holder
      // is set.
      return new DialogRateBinding((ConstraintLayout) rootView, arrowImage, bestOptionText,
          comboBar, dontShowText, rateBtn, smileyView, thanksText, titleText);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
