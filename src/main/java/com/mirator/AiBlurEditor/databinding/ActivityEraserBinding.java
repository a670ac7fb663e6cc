/*
 * Holds typed references to seventeen child views of an inflated layout whose root is a
 * ConstraintLayout. inflate loads the layout and calls bind, which finds each child by id in a
 * fixed order and, when every one is present, passes them with the root to the private
 * constructor. A missing view stops the lookups at that point and raises a NullPointerException
 * naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.warkiz.widget.IndicatorSeekBar;

import com.mirator.AiBlurEditor.R;

/**
 * Fields are final and assigned once, so a binding never points at views from a later inflation of
 * the layout.
 */
public final class ActivityEraserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IVPaintStrokeVisualizer;

  /**
   * Typed as ArcProgressLoader from the loaderspack library, so the layout must declare that class
   * at this id or bind fails with ClassCastException.
   */
  @NonNull
  public final ArcProgressLoader icLoader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout maxAdView;

  @NonNull
  public final ConstraintLayout optionContainer;

  @NonNull
  public final ImageView redoIV;

  @NonNull
  public final IndicatorSeekBar seekbarSize;

  @NonNull
  public final RelativeLayout tempRelative;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCut;

  @NonNull
  public final TextView txtErase;

  @NonNull
  public final ImageView undoIV;

  @NonNull
  public final ImageView viewOriginal;

  @NonNull
  public final RelativeLayout viewRelative;

  /**
   * Private and free of checks; bind guarantees that no argument is null before calling it.
   */
  private ActivityEraserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IVPaintStrokeVisualizer, @NonNull ArcProgressLoader icLoader,
      @NonNull ImageView ivClose, @NonNull ImageView ivCut, @NonNull ImageView ivErase,
      @NonNull ImageView ivNext, @NonNull RelativeLayout maxAdView,
      @NonNull ConstraintLayout optionContainer, @NonNull ImageView redoIV,
      @NonNull IndicatorSeekBar seekbarSize, @NonNull RelativeLayout tempRelative,
      @NonNull TextView title, @NonNull TextView txtCut, @NonNull TextView txtErase,
      @NonNull ImageView undoIV, @NonNull ImageView viewOriginal,
      @NonNull RelativeLayout viewRelative) {
    this.rootView = rootView;
    this.IVPaintStrokeVisualizer = IVPaintStrokeVisualizer;
    this.icLoader = icLoader;
    this.ivClose = ivClose;
    this.ivCut = ivCut;
    this.ivErase = ivErase;
    this.ivNext = ivNext;
    this.maxAdView = maxAdView;
    this.optionContainer = optionContainer;
    this.redoIV = redoIV;
    this.seekbarSize = seekbarSize;
    this.tempRelative = tempRelative;
    this.title = title;
    this.txtCut = txtCut;
    this.txtErase = txtErase;
    this.undoIV = undoIV;
    this.viewOriginal = viewOriginal;
    this.viewRelative = viewRelative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while attachToRoot false
    // keeps the returned view at the layout's own root.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      // Attaching afterwards gives the same tree as attachToRoot true, while root still refers to
      // the inflated layout, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEraserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131361797;
      ImageView IVPaintStrokeVisualizer = rootView.findViewById(id);
      if (IVPaintStrokeVisualizer == null) {
        break missingId;
      }

      id = 2131362184;
      ArcProgressLoader icLoader = rootView.findViewById(id);
      if (icLoader == null) {
        break missingId;
      }

      // This literal is the same one the edit layout's binding uses for its ivClose; a resource id
      // is one app-wide value, so layouts that reuse an id name share the number.
      id = 2131362242;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362246;
      ImageView ivCut = rootView.findViewById(id);
      if (ivCut == null) {
        break missingId;
      }

      id = 2131362249;
      ImageView ivErase = rootView.findViewById(id);
      if (ivErase == null) {
        break missingId;
      }

      id = 2131362253;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = 2131362322;
      RelativeLayout maxAdView = rootView.findViewById(id);
      if (maxAdView == null) {
        break missingId;
      }

      id = 2131362542;
      ConstraintLayout optionContainer = rootView.findViewById(id);
      if (optionContainer == null) {
        break missingId;
      }

      id = 2131362600;
      ImageView redoIV = rootView.findViewById(id);
      if (redoIV == null) {
        break missingId;
      }

      id = 2131362674;
      IndicatorSeekBar seekbarSize = rootView.findViewById(id);
      if (seekbarSize == null) {
        break missingId;
      }

      id = 2131362769;
      RelativeLayout tempRelative = rootView.findViewById(id);
      if (tempRelative == null) {
        break missingId;
      }

      // Unlike the other lookups this id is read from the app's R class instead of a literal; the
      // check and the break behave the same either way.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362869;
      TextView txtCut = rootView.findViewById(id);
      if (txtCut == null) {
        break missingId;
      }

      id = 2131362870;
      TextView txtErase = rootView.findViewById(id);
      if (txtErase == null) {
        break missingId;
      }

      id = 2131362877;
      ImageView undoIV = rootView.findViewById(id);
      if (undoIV == null) {
        break missingId;
      }

      id = 2131362893;
      ImageView viewOriginal = rootView.findViewById(id);
      if (viewOriginal == null) {
        break missingId;
      }

      id = 2131362894;
      RelativeLayout viewRelative = rootView.findViewById(id);
      if (viewRelative == null) {
        break missingId;
      }

      // The root cast needs rootView to be a ConstraintLayout; any other type throws
      // ClassCastException once all lookups have succeeded.
      return new ActivityEraserBinding((ConstraintLayout) rootView, IVPaintStrokeVisualizer,
          icLoader, ivClose, ivCut, ivErase, ivNext, maxAdView, optionContainer, redoIV,
          seekbarSize, tempRelative, title, txtCut, txtErase, undoIV, viewOriginal, viewRelative);
    }
    // Resolves the failing id to its resource name so the message identifies the view; an id
    // unknown to these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
