/*
 * Label for one aspect-ratio choice: it shows either an explicit title or a "W:H" string built
 * from the numeric ratio. When the view is selected, it also draws a filled dot. Ratio values come
 * from XML in the constructor or later from setAspectRatio, and both paths end in updateText.
 * applyColor sets both the dot's paint and a selected/unselected text color list, so
 * setActiveColor recolors both and then redraws.
 */
package com.mirator.photoeditorone.editor.ui.mucrop.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mirator.AiBlurEditor.R;

import java.util.Locale;

import editor.AspectRatio;

public class AspectRatioTextView extends AppCompatTextView {

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    public final Rect clipRect = new Rect();
    public float ratioWidth;
    public float ratioHeight;
    public String ratioText;
    public int indicatorSize;
    public Paint circlePaint;

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioTextView);

        setGravity(Gravity.CENTER_HORIZONTAL);
        ratioText = a.getString(0);
        ratioWidth = a.getFloat(1, 0);
        ratioHeight = a.getFloat(2, 0);

        indicatorSize = getContext().getResources().getDimensionPixelSize(2131166633);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);

        updateText();

        applyColor(getResources().getColor(2131100611));

        a.recycle();
    }

    public final void applyColor(@ColorInt int color) {
        // The null check lets this run even when the dot paint has not been created yet.
        if (circlePaint != null) {
            circlePaint.setColor(color);
        }
        int[] intArray = {color, ContextCompat.getColor(getContext(), 2131100610)};
        // Specs are matched in order: the selected state takes the given color, and the {0} spec
        // acts as the fallback for any other state.
        ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[]{0}}, intArray);
        setTextColor(colorStateList);
    }

    public final void updateText() {
        // A non-empty title wins. Otherwise the ratios are truncated to ints, so 16.0 and 9.0 give
        // "16:9" and 1.5 gives "1". Locale.US keeps the digits ASCII.
        String ratio = !TextUtils.isEmpty(ratioText) ? ratioText :
                String.format(Locale.US, "%d:%d", (int) ratioWidth, (int) ratioHeight);
        setText(ratio);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot is drawn only while selected. It is centred horizontally in the clip bounds,
        // with a radius of half indicatorSize.
        if (isSelected()) {
            canvas.getClipBounds(clipRect);
            float x = (clipRect.right - clipRect.left) / 2.0f;
            float y = clipRect.bottom - clipRect.top / 2.0f - indicatorSize * 1.5f;
            canvas.drawCircle(x, y, indicatorSize / 2.0f, circlePaint);
        }
    }

    public void setActiveColor(@ColorInt int color) {
        // invalidate is needed so the dot is repainted with the new paint color.
        applyColor(color);
        invalidate();
    }

    public void setAspectRatio(@NonNull AspectRatio aspectRatio) {
        // The title replaces ratioText; an empty title makes updateText fall back to the numeric
        // ratio.
        ratioText = aspectRatio.title;
        ratioWidth = aspectRatio.ratioX;
        ratioHeight = aspectRatio.ratioY;

        updateText();
    }
}
