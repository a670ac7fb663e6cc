// Stand-in for StickerView's Sticker (com.xiaopo.flying:sticker, no registry serves it): content of
// a given width and height, placed on the StickerView by its matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {

    /** Where StickerView.addSticker places a sticker; flags may be combined. */
    public interface Position {
        int CENTER = 1;
        int TOP = 1 << 1;
        int BOTTOM = 1 << 2;
        int LEFT = 1 << 3;
        int RIGHT = 1 << 4;
    }

    private final Matrix matrix = new Matrix();

    /** The sticker's live placement: from its own coordinates (0..width, 0..height) to the view's. */
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The four corners in the view's coordinates: x0, y0 (top left), ... clockwise. */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
