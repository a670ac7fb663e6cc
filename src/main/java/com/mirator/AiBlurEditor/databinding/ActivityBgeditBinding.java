/*
 * Looks up the views of the activity_bgedit layout once and holds them in final fields, so callers
 * reach each child without searching again. Either inflate overload builds the view tree from that
 * layout and hands it to bind, which finds every required child by id under the root and only then
 * calls the private constructor. bind can also be called directly on a tree inflated elsewhere. A
 * missing child stops bind with a NullPointerException naming that id, so an instance exists only
 * when all 28 id lookups succeeded and the root is a RelativeLayout. The fields never change after
 * construction, and the class keeps no other state.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mirator.AiBlurEditor.R;
import com.mirator.custom_views.TouchView;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Instances come only from bind because the constructor is private, which is why every field can
 * be marked NonNull.
 */
public final class ActivityBgeditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar arcProgressFragment;

  @NonNull
  public final ConstraintLayout bottomFragmentView;

  @NonNull
  public final ImageView editTv;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not looked up by id: bind stores the root view itself here, so fullLayout and getRoot() return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout fullLayout;

  @NonNull
  public final Guideline guideLineMainScreen;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TouchView imageViewBackground;

  @NonNull
  public final AppCompatImageView ivSetFocus;

  @NonNull
  public final AppCompatImageView ivTransparentBackground;

  @NonNull
  public final RelativeLayout maxAdView;

  @NonNull
  public final ConstraintLayout premiumBanner;

  @NonNull
  public final RelativeLayout premiumBannerCenter;

  @NonNull
  public final AppCompatImageView premiumBannerIv;

  @NonNull
  public final AppCompatImageView premiumBannerIvClose;

  @NonNull
  public final AppCompatImageView premiumBannerIvOpen;

  @NonNull
  public final ConstraintLayout relImageContainers;

  @NonNull
  public final LinearLayout relMenuOptions;

  @NonNull
  public final ConstraintLayout relParentLayout;

  @NonNull
  public final RelativeLayout relPro;

  @NonNull
  public final MaterialCardView saveImageClick;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final StickerView stickerViewFrontal;

  @NonNull
  public final RelativeLayout stickerViewLayout;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final AppCompatImageView tvTransparent;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final TextView tvWeb;

  /**
   * Stores the views exactly as bind passes them, position by position; many parameters share a
   * type, so a swapped argument in the call from bind would still compile.
   */
  private ActivityBgeditBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar arcProgressFragment, @NonNull ConstraintLayout bottomFragmentView,
      @NonNull ImageView editTv, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout fullLayout, @NonNull Guideline guideLineMainScreen,
      @NonNull ConstraintLayout headerView, @NonNull TouchView imageViewBackground,
      @NonNull AppCompatImageView ivSetFocus, @NonNull AppCompatImageView ivTransparentBackground,
      @NonNull RelativeLayout maxAdView, @NonNull ConstraintLayout premiumBanner,
      @NonNull RelativeLayout premiumBannerCenter, @NonNull AppCompatImageView premiumBannerIv,
      @NonNull AppCompatImageView premiumBannerIvClose,
      @NonNull AppCompatImageView premiumBannerIvOpen,
      @NonNull ConstraintLayout relImageContainers, @NonNull LinearLayout relMenuOptions,
      @NonNull ConstraintLayout relParentLayout, @NonNull RelativeLayout relPro,
      @NonNull MaterialCardView saveImageClick, @NonNull HorizontalScrollView scrollView,
      @NonNull StickerView stickerViewFrontal, @NonNull RelativeLayout stickerViewLayout,
      @NonNull TextView tvBackground, @NonNull AppCompatImageView tvCancel,
      @NonNull AppCompatImageView tvTransparent, @NonNull TextView tvWallpaper,
      @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.arcProgressFragment = arcProgressFragment;
    this.bottomFragmentView = bottomFragmentView;
    this.editTv = editTv;
    this.fragmentContainer = fragmentContainer;
    this.fullLayout = fullLayout;
    this.guideLineMainScreen = guideLineMainScreen;
    this.headerView = headerView;
    this.imageViewBackground = imageViewBackground;
    this.ivSetFocus = ivSetFocus;
    this.ivTransparentBackground = ivTransparentBackground;
    this.maxAdView = maxAdView;
    this.premiumBanner = premiumBanner;
    this.premiumBannerCenter = premiumBannerCenter;
    this.premiumBannerIv = premiumBannerIv;
    this.premiumBannerIvClose = premiumBannerIvClose;
    this.premiumBannerIvOpen = premiumBannerIvOpen;
    this.relImageContainers = relImageContainers;
    this.relMenuOptions = relMenuOptions;
    this.relParentLayout = relParentLayout;
    this.relPro = relPro;
    this.saveImageClick = saveImageClick;
    this.scrollView = scrollView;
    this.stickerViewFrontal = stickerViewFrontal;
    this.stickerViewLayout = stickerViewLayout;
    this.tvBackground = tvBackground;
    this.tvCancel = tvCancel;
    this.tvTransparent = tvTransparent;
    this.tvWallpaper = tvWallpaper;
    this.tvWeb = tvWeb;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ActivityBgeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout params for the root; attaching
   * is done separately below.
   */
  @NonNull
  public static ActivityBgeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than the parent, which
    // bind needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_bgedit, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    // The root is added before bind runs, so a bind failure still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView for each required id in a fixed order and fails on the first
   * one absent. rootView must be a RelativeLayout, since it is cast at the fullLayout step;
   * otherwise a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityBgeditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, skipping the
    // return, and only reaching the return exits normally.
    missingId: {
      // id is set before each search so that after a break it still holds the id that failed. For
      // example, if the first four views exist but guideLineMainScreen does not, the exception
      // names guideLineMainScreen.
      id = R.id.arcProgressFragment;
      // findViewById is generic, so this assignment casts its result, and a view of another class
      // under this id throws ClassCastException instead of breaking out. If an id repeats in the
      // tree, the match the search reaches first is bound.
      ProgressBar arcProgressFragment = rootView.findViewById(id);
      if (arcProgressFragment == null) {
        break missingId;
      }

      id = R.id.bottomFragmentView;
      ConstraintLayout bottomFragmentView = rootView.findViewById(id);
      if (bottomFragmentView == null) {
        break missingId;
      }

      id = R.id.editTv;
      ImageView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is bound by cast alone, with no lookup and no null check, so the exception below
      // can never name the root.
      RelativeLayout fullLayout = (RelativeLayout) rootView;

      id = R.id.guideLineMainScreen;
      Guideline guideLineMainScreen = rootView.findViewById(id);
      if (guideLineMainScreen == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      TouchView imageViewBackground = rootView.findViewById(id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.ivSetFocus;
      AppCompatImageView ivSetFocus = rootView.findViewById(id);
      if (ivSetFocus == null) {
        break missingId;
      }

      id = R.id.ivTransparentBackground;
      AppCompatImageView ivTransparentBackground = rootView.findViewById(id);
      if (ivTransparentBackground == null) {
        break missingId;
      }

      id = R.id.maxAdView;
      RelativeLayout maxAdView = rootView.findViewById(id);
      if (maxAdView == null) {
        break missingId;
      }

      id = R.id.premiumBanner;
      ConstraintLayout premiumBanner = rootView.findViewById(id);
      if (premiumBanner == null) {
        break missingId;
      }

      id = R.id.premiumBannerCenter;
      RelativeLayout premiumBannerCenter = rootView.findViewById(id);
      if (premiumBannerCenter == null) {
        break missingId;
      }

      id = R.id.premiumBannerIv;
      AppCompatImageView premiumBannerIv = rootView.findViewById(id);
      if (premiumBannerIv == null) {
        break missingId;
      }

      id = R.id.premiumBannerIvClose;
      AppCompatImageView premiumBannerIvClose = rootView.findViewById(id);
      if (premiumBannerIvClose == null) {
        break missingId;
      }

      id = R.id.premiumBannerIvOpen;
      AppCompatImageView premiumBannerIvOpen = rootView.findViewById(id);
      if (premiumBannerIvOpen == null) {
        break missingId;
      }

      id = R.id.relImageContainers;
      ConstraintLayout relImageContainers = rootView.findViewById(id);
      if (relImageContainers == null) {
        break missingId;
      }

      id = R.id.relMenuOptions;
      LinearLayout relMenuOptions = rootView.findViewById(id);
      if (relMenuOptions == null) {
        break missingId;
      }

      id = R.id.relParentLayout;
      ConstraintLayout relParentLayout = rootView.findViewById(id);
      if (relParentLayout == null) {
        break missingId;
      }

      id = R.id.relPro;
      RelativeLayout relPro = rootView.findViewById(id);
      if (relPro == null) {
        break missingId;
      }

      id = R.id.saveImageClick;
      MaterialCardView saveImageClick = rootView.findViewById(id);
      if (saveImageClick == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stickerViewFrontal;
      StickerView stickerViewFrontal = rootView.findViewById(id);
      if (stickerViewFrontal == null) {
        break missingId;
      }

      id = R.id.stickerViewLayout;
      RelativeLayout stickerViewLayout = rootView.findViewById(id);
      if (stickerViewLayout == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTransparent;
      AppCompatImageView tvTransparent = rootView.findViewById(id);
      if (tvTransparent == null) {
        break missingId;
      }

      id = R.id.tvWallpaper;
      TextView tvWallpaper = rootView.findViewById(id);
      if (tvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      TextView tvWeb = rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. rootView is passed both as the root and,
      // through fullLayout, as a child field, so both fields hold one object.
      return new ActivityBgeditBinding((RelativeLayout) rootView, arcProgressFragment,
          bottomFragmentView, editTv, fragmentContainer, fullLayout, guideLineMainScreen,
          headerView, imageViewBackground, ivSetFocus, ivTransparentBackground, maxAdView,
          premiumBanner, premiumBannerCenter, premiumBannerIv, premiumBannerIvClose,
          premiumBannerIvOpen, relImageContainers, relMenuOptions, relParentLayout, relPro,
          saveImageClick, scrollView, stickerViewFrontal, stickerViewLayout, tvBackground, tvCancel,
          tvTransparent, tvWallpaper, tvWeb);
    }
    // Reached only after a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that catches only other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
