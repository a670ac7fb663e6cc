/*
 * setClipRect stores a rectangle and invalidates only when it changes. drawShape removes that
 * rectangle from the canvas clip around the parent's drawing.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shape drawable that leaves a rectangular area cut out of its drawing.
 */
public class ClipDrawable extends BaseShapeDrawable {

    /**
     * Fills in opaque white with DST_OUT, which erases destination pixels wherever this paint
     * draws.
     */
    @NonNull public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @NonNull public final RectF clipBounds;

    public ClipDrawable() {
        this(null);
    }

    public ClipDrawable(@Nullable ShapeModel shapeState) {
        super(shapeState != null ? shapeState : new ShapeModel());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(-1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        clipBounds = new RectF();
    }

    public void setClipRect(float left, float top, float right, float bottom) {
        // Unchanged bounds skip invalidateSelf and so avoid a redraw.
        if (left != clipBounds.left || top != clipBounds.top || right != clipBounds.right || bottom != clipBounds.bottom) {
            clipBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public void drawShape(@NonNull Canvas canvas) {
        // clipBounds starts as all zeros, which isEmpty treats as empty. The shape therefore draws
        // unclipped until a rectangle with positive width and height is set.
        if (clipBounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // save and restore bracket the clip so it does not affect later drawing on the canvas.
            // clipOutRect and clipRect with DIFFERENCE both remove the rectangle from the drawable
            // area.
            canvas.save();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(clipBounds);
            } else {
                canvas.clipRect(clipBounds, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }
}
