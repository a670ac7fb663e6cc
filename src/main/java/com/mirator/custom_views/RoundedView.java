/*
 * A FrameLayout that clips its children to a rectangle with a separate radius at each corner.
 * initAttributes sets every radius to 0, so the view draws square until a setter changes one. Each
 * setter calls invalidate so the next draw uses the new radius. dispatchDraw builds a rounded
 * rectangle over the whole canvas and clips child drawing to it.
 */
package com.mirator.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedView extends FrameLayout {
    public float topLeftCornerRadius;
    public float topRightCornerRadius;
    public float bottomLeftCornerRadius;
    public float bottomRightCornerRadius;

    public RoundedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        // No attribute ids are requested, so no values come from XML and the radii start at 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[0], 0, 0);
        this.topLeftCornerRadius = 0.0f;
        this.topRightCornerRadius = 0.0f;
        this.bottomLeftCornerRadius = 0.0f;
        this.bottomRightCornerRadius = 0.0f;
        obtainStyledAttributes.recycle();
        // Renders the view in a software layer, so the path clip in dispatchDraw is done on the
        // CPU.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setTopLeftCornerRadius(float f) {
        this.topLeftCornerRadius = f;
        invalidate();
    }

    public void setTopRightCornerRadius(float f) {
        this.topRightCornerRadius = f;
        invalidate();
    }

    public void setBottomLeftCornerRadius(float f) {
        this.bottomLeftCornerRadius = f;
        invalidate();
    }

    public void setBottomRightCornerRadius(float f) {
        this.bottomRightCornerRadius = f;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        Path path = new Path();
        // addRoundRect takes x,y radius pairs clockwise from the top left: top left, top right,
        // bottom right, bottom left. Each corner uses the same x and y, so it is circular; a
        // top-left radius of 16 gives {16, 16, ...}.
        float[] fArr = new float[8];
        fArr[0] = this.topLeftCornerRadius;
        fArr[1] = this.topLeftCornerRadius;
        fArr[2] = this.topRightCornerRadius;
        fArr[3] = this.topRightCornerRadius;
        fArr[4] = this.bottomRightCornerRadius;
        fArr[5] = this.bottomRightCornerRadius;
        fArr[6] = this.bottomLeftCornerRadius;
        fArr[7] = this.bottomLeftCornerRadius;
        path.addRoundRect(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), fArr, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        // Restoring to the saved count removes the clip, so anything drawn after the children is
        // not clipped.
        canvas.restoreToCount(save);
    }
}
