/*
 * Gives typed access to the four child views of the activity_image_selector layout, whose root is
 * a CoordinatorLayout. inflate builds the tree and delegates to bind, which stops at the first
 * absent ID and throws with that ID's name.
 */
package com.mirator.AiBlurEditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.mirator.AiBlurEditor.R;

public final class ActivityImageSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImageSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar topAppBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.tabs = tabs;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container, so its own layout_ width and height attributes are not applied until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_selector, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = rootView.findViewById(id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be the CoordinatorLayout root of this layout; a view of
      // another class fails here with ClassCastException, not with the missing-view error.
      return new ActivityImageSelectorBinding((CoordinatorLayout) rootView, ivCamera, tabs,
          topAppBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
