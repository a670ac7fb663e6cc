/*
 * Holds the resolved look of one calendar item: fill, text and stroke colors, stroke width, a
 * shape model and a padding rectangle. create reads all of these from a style resource through a
 * TypedArray and hands them to the constructor, which rejects negative padding. apply turns the
 * stored values into a fresh background and text color on a TextView, so one instance can style
 * any number of items.
 */
package app.editor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

/** Class representing the resolved style for a CalendarItem. */
public final class CalendarItemStyle {
  @NonNull public final Rect padding;
  public final ColorStateList textColor;
  public final ColorStateList fillColor;
  public final ColorStateList strokeColor;
  public final ShapeAppearanceModel shapeModel;
  public final int strokeWidth;

  public CalendarItemStyle(
          ColorStateList fillColor,
          ColorStateList textColor,
          ColorStateList strokeColor,
          int strokeWidth,
          ShapeAppearanceModel shapeModel,
          @NonNull Rect padding) {
    // Each side goes through checkArgumentNonnegative, which throws IllegalArgumentException for a
    // value below zero; the color and shape arguments are stored without any check.
    Preconditions.checkArgumentNonnegative(padding.left);
    Preconditions.checkArgumentNonnegative(padding.top);
    Preconditions.checkArgumentNonnegative(padding.right);
    Preconditions.checkArgumentNonnegative(padding.bottom);

    this.padding = padding;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeModel = shapeModel;
  }

  /** Creates a new CalendarItemStyle with the given style resource. */
  @NonNull
  public static CalendarItemStyle create(@NonNull Context context, @StyleRes int styleResId) {
    // A zero id is rejected with IllegalArgumentException before any attribute is read.
    Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
    TypedArray styledAttributes =
            context.obtainStyledAttributes(styleResId, R.styleable.t);
    // Insets are read as pixel offsets with 0 as the default; the indices are not in side order,
    // since top comes from 2 and right from 1.
    int insetLeft =
            styledAttributes.getDimensionPixelOffset(0, 0);
    int insetTop =
            styledAttributes.getDimensionPixelOffset(2, 0);
    int insetRight =
            styledAttributes.getDimensionPixelOffset(1, 0);
    int insetBottom =
            styledAttributes.getDimensionPixelOffset(3, 0);
    Rect itemInsets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
    ColorStateList fillColor =
            BlurUtils.getColorStateList(
                    context, styledAttributes, 4);
    ColorStateList textColor =
            BlurUtils.getColorStateList(
                    context, styledAttributes, 9);
    ColorStateList strokeColor =
            BlurUtils.getColorStateList(
                    context,
                    styledAttributes,
                    7);
    int strokeWidth =
            styledAttributes.getDimensionPixelSize(8, 0);
    // Two resource ids, at indices 5 and 6 and each defaulting to 0, plus a zero corner size feed
    // the shape builder.
    ShapeAppearanceModel shapeModel =
            ShapeAppearanceModel.builder(
                    context,
                    styledAttributes.getResourceId(5, 0),
                    styledAttributes.getResourceId(6, 0),
                    new CornerSize(0))
                    .build();
    // Recycled only after the last read, because a TypedArray must not be used once recycled.
    styledAttributes.recycle();
    return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeModel, itemInsets);
  }

  /**
   * Builds new drawables on each call, so items never share a background instance; textColor must
   * be non-null because its withAlpha result is the ripple color.
   */
  public void apply(@NonNull TextView item) {
    MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
    MaterialShapeDrawable rippleMask = new MaterialShapeDrawable();

    fillDrawable.setShapeAppearanceModel(shapeModel);
    rippleMask.setShapeAppearanceModel(shapeModel);

    fillDrawable.setFillColor(fillColor);
    fillDrawable.setStroke(strokeWidth, strokeColor);

    item.setTextColor(textColor);

    // The ripple color is the text color list at alpha 30 out of 255, drawn over the filled and
    // stroked shape, with the mask sharing the same shape.
    RippleDrawable ripple =
            new RippleDrawable(
                    textColor.withAlpha(30),
                    fillDrawable,
                    rippleMask);

    InsetDrawable insetRipple =
            new InsetDrawable(
                    ripple,
                    padding.left,
                    padding.top,
                    padding.right,
                    padding.bottom);

    ViewCompat.setBackground(item, insetRipple);
  }
}
