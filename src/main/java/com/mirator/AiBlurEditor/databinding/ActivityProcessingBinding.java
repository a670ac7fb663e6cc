/*
 * Binds the six child views of the activity_processing layout, whose root is a ScrollView, to
 * typed fields. The inflate overloads create the tree from the layout and call bind. bind looks up
 * each ID in turn and builds the binding only when all six are found; otherwise it throws with the
 * name of the first ID missing.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirator.AiBlurEditor.R;

public final class ActivityProcessingBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the inflated root to it, so the layout's top-level
   * element must be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView ivOriginal;

  @NonNull
  public final FrameLayout nativeAdEdit;

  @NonNull
  public final RoundedImageView processedImage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Declared as ConstraintLayout despite its name; the lookup in bind casts to this type, so the
   * view with this ID must be a ConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView3;

  private ActivityProcessingBinding(@NonNull ScrollView rootView,
      @NonNull RoundedImageView ivOriginal, @NonNull FrameLayout nativeAdEdit,
      @NonNull RoundedImageView processedImage,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.ivOriginal = ivOriginal;
    this.nativeAdEdit = nativeAdEdit;
    this.processedImage = processedImage;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // names exactly the view that failed.
    missingId: {
      id = R.id.iv_original;
      RoundedImageView ivOriginal = rootView.findViewById(id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.native_ad_edit;
      FrameLayout nativeAdEdit = rootView.findViewById(id);
      if (nativeAdEdit == null) {
        break missingId;
      }

      // ivOriginal and processedImage share a type and are told apart only by their IDs, so
      // swapping those IDs in the layout would raise no error.
      id = R.id.processed_image;
      RoundedImageView processedImage = rootView.findViewById(id);
      if (processedImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The six views go to the constructor in the same order as its parameters; the two
      // RoundedImageView arguments could be swapped without a compile error.
      return new ActivityProcessingBinding((ScrollView) rootView, ivOriginal, nativeAdEdit,
          processedImage, progressBar, relativeLayout2, textView3);
    }
    // Resolves the failing ID to its resource name so the exception names a view such as
    // id/progressBar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
