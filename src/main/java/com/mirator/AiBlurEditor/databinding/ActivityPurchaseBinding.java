/*
 * Binds the purchase screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_purchase, optionally adds it to a parent, and passes the root to bind, which
 * looks up twenty-one child views by id. bind either returns an instance whose final fields hold
 * those views or throws, so a caller never gets a partly filled binding. getRoot returns the
 * inflated ConstraintLayout, and the fields are set once in the constructor and never reassigned.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mklimek.frameviedoview.FrameVideoView;
import com.mirator.AiBlurEditor.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot; bind supplies it by casting the view it was
   * given, so its type must match the layout's top-level element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child view that bind found under the matching R.id, and it is
   * non-null once construction succeeds.
   */
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ConstraintLayout continueWrapper;

  @NonNull
  public final ImageView crossImg;

  @NonNull
  public final RelativeLayout extraView;

  @NonNull
  public final FrameVideoView inAppVideo;

  @NonNull
  public final TextView lifeSaveText;

  @NonNull
  public final TextView lifetimeAmount;

  @NonNull
  public final TextView lifetimeDuration;

  @NonNull
  public final ConstraintLayout lifetimePackage;

  @NonNull
  public final ConstraintLayout lifetimePackageWrapper;

  @NonNull
  public final TextView mostPopular;

  @NonNull
  public final ConstraintLayout packageWrapper;

  @NonNull
  public final TextView perMonthAmount;

  @NonNull
  public final RecyclerView premiumRecyclerView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView weekAmount;

  @NonNull
  public final TextView weekDuration;

  @NonNull
  public final ConstraintLayout weekPackage;

  @NonNull
  public final TextView yearlyAmount;

  @NonNull
  public final TextView yearlyDuration;

  @NonNull
  public final ConstraintLayout yearlyPackage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, such as the ten TextViews and six inner ConstraintLayouts, so the argument order
   * in bind must match this list exactly; swapping two TextView arguments would still compile but
   * put each view in the other's field.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueBtn, @NonNull ConstraintLayout continueWrapper,
      @NonNull ImageView crossImg, @NonNull RelativeLayout extraView,
      @NonNull FrameVideoView inAppVideo, @NonNull TextView lifeSaveText,
      @NonNull TextView lifetimeAmount, @NonNull TextView lifetimeDuration,
      @NonNull ConstraintLayout lifetimePackage,
      @NonNull ConstraintLayout lifetimePackageWrapper, @NonNull TextView mostPopular,
      @NonNull ConstraintLayout packageWrapper, @NonNull TextView perMonthAmount,
      @NonNull RecyclerView premiumRecyclerView, @NonNull TextView textView6,
      @NonNull TextView weekAmount, @NonNull TextView weekDuration,
      @NonNull ConstraintLayout weekPackage, @NonNull TextView yearlyAmount,
      @NonNull TextView yearlyDuration, @NonNull ConstraintLayout yearlyPackage) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.continueWrapper = continueWrapper;
    this.crossImg = crossImg;
    this.extraView = extraView;
    this.inAppVideo = inAppVideo;
    this.lifeSaveText = lifeSaveText;
    this.lifetimeAmount = lifetimeAmount;
    this.lifetimeDuration = lifetimeDuration;
    this.lifetimePackage = lifetimePackage;
    this.lifetimePackageWrapper = lifetimePackageWrapper;
    this.mostPopular = mostPopular;
    this.packageWrapper = packageWrapper;
    this.perMonthAmount = perMonthAmount;
    this.premiumRecyclerView = premiumRecyclerView;
    this.textView6 = textView6;
    this.weekAmount = weekAmount;
    this.weekDuration = weekDuration;
    this.weekPackage = weekPackage;
    this.yearlyAmount = yearlyAmount;
    this.yearlyDuration = yearlyDuration;
    this.yearlyPackage = yearlyPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against and the result stays detached.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted: with true, inflate would
    // return the parent instead of the new root, and bind would then search the wrong view. The
    // parent is still given so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below; only a run where all lookups are non-null reaches the
    // constructor.
    missingId: {
      // id is set before each findViewById, so after a break it still holds the id that returned
      // null; the lookup order therefore decides which id is reported when several are missing.
      id = R.id.continueBtn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueWrapper;
      ConstraintLayout continueWrapper = rootView.findViewById(id);
      if (continueWrapper == null) {
        break missingId;
      }

      id = R.id.crossImg;
      ImageView crossImg = rootView.findViewById(id);
      if (crossImg == null) {
        break missingId;
      }

      // The XML ids here are snake_case (extra_view, and package_wrapper below) while the fields
      // are camelCase, so renaming a field does not change the id it is read from.
      id = R.id.extra_view;
      RelativeLayout extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.inAppVideo;
      FrameVideoView inAppVideo = rootView.findViewById(id);
      if (inAppVideo == null) {
        break missingId;
      }

      id = R.id.lifeSaveText;
      TextView lifeSaveText = rootView.findViewById(id);
      if (lifeSaveText == null) {
        break missingId;
      }

      id = R.id.lifetimeAmount;
      TextView lifetimeAmount = rootView.findViewById(id);
      if (lifetimeAmount == null) {
        break missingId;
      }

      id = R.id.lifetimeDuration;
      TextView lifetimeDuration = rootView.findViewById(id);
      if (lifetimeDuration == null) {
        break missingId;
      }

      id = R.id.lifetimePackage;
      ConstraintLayout lifetimePackage = rootView.findViewById(id);
      if (lifetimePackage == null) {
        break missingId;
      }

      id = R.id.lifetimePackageWrapper;
      ConstraintLayout lifetimePackageWrapper = rootView.findViewById(id);
      if (lifetimePackageWrapper == null) {
        break missingId;
      }

      id = R.id.mostPopular;
      TextView mostPopular = rootView.findViewById(id);
      if (mostPopular == null) {
        break missingId;
      }

      id = R.id.package_wrapper;
      ConstraintLayout packageWrapper = rootView.findViewById(id);
      if (packageWrapper == null) {
        break missingId;
      }

      id = R.id.perMonthAmount;
      TextView perMonthAmount = rootView.findViewById(id);
      if (perMonthAmount == null) {
        break missingId;
      }

      id = R.id.premiumRecyclerView;
      RecyclerView premiumRecyclerView = rootView.findViewById(id);
      if (premiumRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.weekAmount;
      TextView weekAmount = rootView.findViewById(id);
      if (weekAmount == null) {
        break missingId;
      }

      id = R.id.weekDuration;
      TextView weekDuration = rootView.findViewById(id);
      if (weekDuration == null) {
        break missingId;
      }

      id = R.id.weekPackage;
      ConstraintLayout weekPackage = rootView.findViewById(id);
      if (weekPackage == null) {
        break missingId;
      }

      id = R.id.yearlyAmount;
      TextView yearlyAmount = rootView.findViewById(id);
      if (yearlyAmount == null) {
        break missingId;
      }

      id = R.id.yearlyDuration;
      TextView yearlyDuration = rootView.findViewById(id);
      if (yearlyDuration == null) {
        break missingId;
      }

      id = R.id.yearlyPackage;
      ConstraintLayout yearlyPackage = rootView.findViewById(id);
      if (yearlyPackage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type gives a
      // ClassCastException, not the missing-view error.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, continueBtn, continueWrapper,
          crossImg, extraView, inAppVideo, lifeSaveText, lifetimeAmount, lifetimeDuration,
          lifetimePackage, lifetimePackageWrapper, mostPopular, packageWrapper, perMonthAmount,
          premiumRecyclerView, textView6, weekAmount, weekDuration, weekPackage, yearlyAmount,
          yearlyDuration, yearlyPackage);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a null
    // crossImg lookup yields a message ending in id/crossImg rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
