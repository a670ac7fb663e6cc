/*
 * Wraps the inflated fragment_shared layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each required view by its id under that root and passes them all
 * to the private constructor. Because bind is the only route to an instance, an instance exists
 * only when every listed view was found; otherwise bind throws and names the first missing id. The
 * object holds view references and no other state, so it is usable for as long as that view tree
 * is.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirator.AiBlurEditor.R;
import com.mirator.photoeditorone.editor.views.TouchView;

public final class FragmentSharedBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appSubTitleView;

  @NonNull
  public final AppCompatTextView appTitleView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final CardView bannerContentView;

  @NonNull
  public final ShapeableImageView bannerView;

  @NonNull
  public final AppCompatImageView blurSharePicView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout editedContentView;

  @NonNull
  public final CardView enlightContentView;

  @NonNull
  public final AppCompatTextView enlightTitleView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView homeView;

  /**
   * Declared as TouchView, a type from another package. bind assigns the found view to this type,
   * so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final TouchView imagePreview;

  @NonNull
  public final CardView mainContentView;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final FrameLayout nativeAdEdit;

  @NonNull
  public final AppCompatImageView picView;

  @NonNull
  public final ShapeableImageView promoLogoView;

  @NonNull
  public final AppCompatButton removeAdView;

  @NonNull
  public final ConstraintLayout saveContentView;

  @NonNull
  public final AppCompatTextView saveTextView;

  @NonNull
  public final AppCompatImageView sharePicView;

  @NonNull
  public final CardView sharePicViewContent;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final AppCompatTextView tapToShareView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final CardView upgradeContentView;

  @NonNull
  public final RecyclerView vyroAppsRecyclerView;

  @NonNull
  public final ConstraintLayout zoomContentView;

  @NonNull
  public final AppCompatImageView zoomView;

  private FragmentSharedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appSubTitleView, @NonNull AppCompatTextView appTitleView,
      @NonNull AppCompatImageView backView, @NonNull CardView bannerContentView,
      @NonNull ShapeableImageView bannerView, @NonNull AppCompatImageView blurSharePicView,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout editedContentView,
      @NonNull CardView enlightContentView, @NonNull AppCompatTextView enlightTitleView,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatImageView homeView,
      @NonNull TouchView imagePreview, @NonNull CardView mainContentView,
      @NonNull NestedScrollView mainView, @NonNull FrameLayout nativeAdEdit,
      @NonNull AppCompatImageView picView, @NonNull ShapeableImageView promoLogoView,
      @NonNull AppCompatButton removeAdView, @NonNull ConstraintLayout saveContentView,
      @NonNull AppCompatTextView saveTextView, @NonNull AppCompatImageView sharePicView,
      @NonNull CardView sharePicViewContent, @NonNull RecyclerView shareRecyclerView,
      @NonNull AppCompatTextView tapToShareView, @NonNull AppCompatTextView titleView,
      @NonNull CardView upgradeContentView, @NonNull RecyclerView vyroAppsRecyclerView,
      @NonNull ConstraintLayout zoomContentView, @NonNull AppCompatImageView zoomView) {
    this.rootView = rootView;
    this.appSubTitleView = appSubTitleView;
    this.appTitleView = appTitleView;
    this.backView = backView;
    this.bannerContentView = bannerContentView;
    this.bannerView = bannerView;
    this.blurSharePicView = blurSharePicView;
    this.contentView = contentView;
    this.editedContentView = editedContentView;
    this.enlightContentView = enlightContentView;
    this.enlightTitleView = enlightTitleView;
    this.headerView = headerView;
    this.homeView = homeView;
    this.imagePreview = imagePreview;
    this.mainContentView = mainContentView;
    this.mainView = mainView;
    this.nativeAdEdit = nativeAdEdit;
    this.picView = picView;
    this.promoLogoView = promoLogoView;
    this.removeAdView = removeAdView;
    this.saveContentView = saveContentView;
    this.saveTextView = saveTextView;
    this.sharePicView = sharePicView;
    this.sharePicViewContent = sharePicViewContent;
    this.shareRecyclerView = shareRecyclerView;
    this.tapToShareView = tapToShareView;
    this.titleView = titleView;
    this.upgradeContentView = upgradeContentView;
    this.vyroAppsRecyclerView = vyroAppsRecyclerView;
    this.zoomContentView = zoomContentView;
    this.zoomView = zoomView;
  }

  /**
   * Returns the same view object that was passed to bind, narrowed to ConstraintLayout so callers
   * can use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater ignores the root's layout_
   * attributes. Use the three-argument overload when the view will go into a known container.
   */
  @NonNull
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller wants attaching. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated layout, and bind needs
    // the layout's own root. Passing parent still turns the root's layout_ attributes into layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_shared, parent, false);
    // Attaching happens only after inflating. If parent is null and attachToParent is true, this
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any listed id, bind throws here. When attaching was requested, the root
    // has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout's tree, including one inflated elsewhere.
   * findViewById searches the root and all its descendants. Each found view is also cast to its
   * declared type on assignment, so a view of the wrong class fails with ClassCastException rather
   * than the missing-id message.
   */
  @NonNull
  public static FragmentSharedBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below; only passing
    // all 30 checks reaches the return. Lookups run in field order, so the earliest missing view
    // is the one reported. For example, with both backView and zoomView absent, the message names
    // backView's id.
    missingId: {
      id = R.id.app_subTitleView;
      AppCompatTextView appSubTitleView = rootView.findViewById(id);
      if (appSubTitleView == null) {
        break missingId;
      }

      id = R.id.app_titleView;
      AppCompatTextView appTitleView = rootView.findViewById(id);
      if (appTitleView == null) {
        break missingId;
      }

      id = R.id.backView;
      AppCompatImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.banner_content_view;
      CardView bannerContentView = rootView.findViewById(id);
      if (bannerContentView == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ShapeableImageView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.blur_share_pic_view;
      AppCompatImageView blurSharePicView = rootView.findViewById(id);
      if (blurSharePicView == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edited_content_view;
      ConstraintLayout editedContentView = rootView.findViewById(id);
      if (editedContentView == null) {
        break missingId;
      }

      id = R.id.enlight_content_view;
      CardView enlightContentView = rootView.findViewById(id);
      if (enlightContentView == null) {
        break missingId;
      }

      id = R.id.enlightTitleView;
      AppCompatTextView enlightTitleView = rootView.findViewById(id);
      if (enlightTitleView == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.homeView;
      AppCompatImageView homeView = rootView.findViewById(id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.image_preview;
      TouchView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      CardView mainContentView = rootView.findViewById(id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.mainView;
      NestedScrollView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nativeAdEdit;
      FrameLayout nativeAdEdit = rootView.findViewById(id);
      if (nativeAdEdit == null) {
        break missingId;
      }

      id = R.id.picView;
      AppCompatImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.promoLogoView;
      ShapeableImageView promoLogoView = rootView.findViewById(id);
      if (promoLogoView == null) {
        break missingId;
      }

      id = R.id.removeAdView;
      AppCompatButton removeAdView = rootView.findViewById(id);
      if (removeAdView == null) {
        break missingId;
      }

      id = R.id.save_content_view;
      ConstraintLayout saveContentView = rootView.findViewById(id);
      if (saveContentView == null) {
        break missingId;
      }

      id = R.id.save_textView;
      AppCompatTextView saveTextView = rootView.findViewById(id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.share_pic_view;
      AppCompatImageView sharePicView = rootView.findViewById(id);
      if (sharePicView == null) {
        break missingId;
      }

      id = R.id.share_pic_view_content;
      CardView sharePicViewContent = rootView.findViewById(id);
      if (sharePicViewContent == null) {
        break missingId;
      }

      id = R.id.share_recycler_view;
      RecyclerView shareRecyclerView = rootView.findViewById(id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.tapToShareView;
      AppCompatTextView tapToShareView = rootView.findViewById(id);
      if (tapToShareView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upgrade_content_view;
      CardView upgradeContentView = rootView.findViewById(id);
      if (upgradeContentView == null) {
        break missingId;
      }

      id = R.id.vyro_apps_recycler_view;
      RecyclerView vyroAppsRecyclerView = rootView.findViewById(id);
      if (vyroAppsRecyclerView == null) {
        break missingId;
      }

      id = R.id.zoom_content_view;
      ConstraintLayout zoomContentView = rootView.findViewById(id);
      if (zoomContentView == null) {
        break missingId;
      }

      id = R.id.zoomView;
      AppCompatImageView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly. Many neighbours share a type, such as the several
      // AppCompatTextView and CardView arguments, so a swap would still compile but would bind the
      // wrong view to a field.
      return new FragmentSharedBinding((ConstraintLayout) rootView, appSubTitleView, appTitleView,
          backView, bannerContentView, bannerView, blurSharePicView, contentView,
          editedContentView, enlightContentView, enlightTitleView, headerView, homeView,
          imagePreview, mainContentView, mainView, nativeAdEdit, picView, promoLogoView,
          removeAdView, saveContentView, saveTextView, sharePicView, sharePicViewContent,
          shareRecyclerView, tapToShareView, titleView, upgradeContentView, vyroAppsRecyclerView,
          zoomContentView, zoomView);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // so the message shows which id is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
