/*
 * Holds typed references to fourteen child views of an inflated layout whose root is a
 * ConstraintLayout, one of them kept as a nested binding rather than a view. inflate loads the
 * layout and passes its root to bind, which checks each id in order, passes one found view through
 * NativeAdmobSmallEditNewBinding.bind, and hands everything to the private constructor. The first
 * missing view ends the lookups and raises a NullPointerException naming its resource.
 */
package com.mirator.AiBlurEditor.databinding;

import ai.prinolix.gsearch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;

public final class ActivityGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout categoriesContent;

  /**
   * Holds a nested binding object instead of a View, built in bind from the view found at its id.
   */
  @NonNull
  public final NativeAdmobSmallEditNewBinding editAdmobAdView;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final RecyclerView googleImagesRecycler;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final RecyclerView popularSearchRecyler;

  @NonNull
  public final ArcProgressLoader progressLoader;

  @NonNull
  public final RelativeLayout relAdView;

  @NonNull
  public final TextView searchActionFull;

  @NonNull
  public final ConstraintLayout searchContent;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvResultsFromWeb;

  /**
   * Private and unchecked; bind has already confirmed every view before it calls this.
   */
  private ActivityGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout categoriesContent, @NonNull NativeAdmobSmallEditNewBinding editAdmobAdView,
      @NonNull SearchView etSearch, @NonNull RecyclerView googleImagesRecycler,
      @NonNull ConstraintLayout headerView, @NonNull RecyclerView popularSearchRecyler,
      @NonNull ArcProgressLoader progressLoader, @NonNull RelativeLayout relAdView,
      @NonNull TextView searchActionFull, @NonNull ConstraintLayout searchContent,
      @NonNull TextView tvCategories, @NonNull AppCompatImageView tvClose, @NonNull TextView tvPopular,
      @NonNull TextView tvResultsFromWeb) {
    this.rootView = rootView;
    this.categoriesContent = categoriesContent;
    this.editAdmobAdView = editAdmobAdView;
    this.etSearch = etSearch;
    this.googleImagesRecycler = googleImagesRecycler;
    this.headerView = headerView;
    this.popularSearchRecyler = popularSearchRecyler;
    this.progressLoader = progressLoader;
    this.relAdView = relAdView;
    this.searchActionFull = searchActionFull;
    this.searchContent = searchContent;
    this.tvCategories = tvCategories;
    this.tvClose = tvClose;
    this.tvPopular = tvPopular;
    this.tvResultsFromWeb = tvResultsFromWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps root at the layout's own
    // root instead of the parent.
    View root = inflater.inflate(2131558433, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater leaves root unchanged, which bind relies
      // on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131361963;
      RelativeLayout categoriesContent = rootView.findViewById(id);
      if (categoriesContent == null) {
        break missingId;
      }

      id = 2131362084;
      // Looked up as a plain View, so any view class at this id passes the null check before the
      // view is handed to the nested binding.
      View editAdmobAdView = rootView.findViewById(id);
      if (editAdmobAdView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by the nested bind leaves this method
      // before the later ids are checked.
      NativeAdmobSmallEditNewBinding binding_editAdmobAdView = NativeAdmobSmallEditNewBinding.bind(editAdmobAdView);

      // This id comes from ai.prinolix.gsearch.R rather than a literal. It must match the id the
      // layout assigns to the search view.
      id = R.id.etSearch;
      SearchView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = 2131362161;
      RecyclerView googleImagesRecycler = rootView.findViewById(id);
      if (googleImagesRecycler == null) {
        break missingId;
      }

      // Same literal as headerView in the edit layout's binding; both layouts use one app-wide id
      // for their header.
      id = 2131362172;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131362567;
      RecyclerView popularSearchRecyler = rootView.findViewById(id);
      if (popularSearchRecyler == null) {
        break missingId;
      }

      id = 2131362587;
      ArcProgressLoader progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = 2131362602;
      RelativeLayout relAdView = rootView.findViewById(id);
      if (relAdView == null) {
        break missingId;
      }

      id = 2131362661;
      TextView searchActionFull = rootView.findViewById(id);
      if (searchActionFull == null) {
        break missingId;
      }

      id = 2131362662;
      ConstraintLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = 2131362851;
      TextView tvCategories = rootView.findViewById(id);
      if (tvCategories == null) {
        break missingId;
      }

      id = 2131362852;
      AppCompatImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = 2131362860;
      TextView tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      id = 2131362862;
      TextView tvResultsFromWeb = rootView.findViewById(id);
      if (tvResultsFromWeb == null) {
        break missingId;
      }

      // The root cast requires rootView itself to be a ConstraintLayout, or ClassCastException
      // follows after every lookup has passed.
      return new ActivityGoogleBinding((ConstraintLayout) rootView, categoriesContent,
          binding_editAdmobAdView, etSearch, googleImagesRecycler, headerView, popularSearchRecyler,
          progressLoader, relAdView, searchActionFull, searchContent, tvCategories, tvClose,
          tvPopular, tvResultsFromWeb);
    }
    // Turns the failing id into its package:type/entry name; an id these resources do not know
    // throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so callers never need to test it for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
