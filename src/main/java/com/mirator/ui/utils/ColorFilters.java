/*
 * Turns one source bitmap into filtered copies. apply asks matrix() for a 4x5 ColorMatrix, sets it
 * as a paint's colour filter and draws the source once onto a new ARGB_8888 bitmap. matrix()
 * builds each filter from the scale, contrast and offset helpers, sometimes after a saturation
 * step, so every filter is one affine map per channel. The source is only read, so repeated calls
 * all start from the same pixels.
 */
package com.mirator.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The blur editor's 16 colour filters (positions 0 to 15), each a colour matrix applied to the
 * bitmap given at construction. apply(position) returns a new filtered bitmap of the same size.
 */
public class ColorFilters {

    private final Bitmap source;

    public ColorFilters(Context context, Bitmap source) {
        this.source = source;
    }

    /**
     * Each call allocates a new bitmap and caches nothing, so asking twice for the same position
     * repeats the whole draw.
     */
    public Bitmap apply(int position) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix(position)));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Any position outside 0 to 14, negative ones included, falls to the default branch and
     * inverts. In the combined cases setSaturation fills m first and postConcat applies the second
     * matrix after it. Sepia, for example, first greys a pixel and then scales red by 1.07, green
     * by 0.74 and blue by 0.43, so a grey of 200 becomes about 214, 148 and 86.
     */
    private static ColorMatrix matrix(int position) {
        ColorMatrix m = new ColorMatrix();
        switch (position) {
            case 0: // mono
                m.setSaturation(0f);
                break;
            case 1: // sepia
                m.setSaturation(0f);
                m.postConcat(scale(1.07f, 0.74f, 0.43f));
                break;
            case 2: // vivid
                m.setSaturation(1.6f);
                break;
            case 3: // faded
                m.setSaturation(0.6f);
                m.postConcat(contrast(0.8f));
                break;
            case 4: // warm
                // set replaces m outright, so these branches apply no saturation step.
                m.set(scale(1.15f, 1.0f, 0.85f));
                break;
            case 5: // cool
                m.set(scale(0.85f, 1.0f, 1.15f));
                break;
            case 6: // high contrast
                m.set(contrast(1.4f));
                break;
            case 7: // soft
                m.set(contrast(0.75f));
                break;
            case 8: // rose
                m.set(scale(1.15f, 0.9f, 1.0f));
                break;
            case 9: // emerald
                m.set(scale(0.9f, 1.15f, 0.95f));
                break;
            case 10: // noir
                m.setSaturation(0f);
                m.postConcat(contrast(1.5f));
                break;
            case 11: // golden
                m.setSaturation(0.8f);
                m.postConcat(scale(1.2f, 1.05f, 0.7f));
                break;
            case 12: // ocean
                m.setSaturation(0.8f);
                m.postConcat(scale(0.75f, 1.0f, 1.25f));
                break;
            case 13: // bright
                m.set(offset(30f));
                break;
            case 14: // dim
                m.set(offset(-30f));
                break;
            default: // 15: invert
                // Each colour channel becomes 255 minus itself and alpha passes unchanged, so red
                // 40 becomes 215.
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
        }
        return m;
    }

    /**
     * An alpha factor of 1 keeps transparency, while colour factors above 1 can push a channel
     * past 255, where the filter clips it.
     */
    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1f);
        return m;
    }

    /** Scales each channel's distance from mid-grey by c. */
    private static ColorMatrix contrast(float c) {
        // The offset t holds 128 fixed. With c = 1.4, t = -51.2, so 128 stays 128 and 200 becomes
        // 228.8. With c below 1, t is positive and values pull towards 128.
        float t = 128f * (1f - c);
        return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    /**
     * Adds d to red, green and blue and leaves alpha alone; results clip at 0 and 255, so bright
     * turns 240 into 255, not 270.
     */
    private static ColorMatrix offset(float d) {
        return new ColorMatrix(new float[]{1, 0, 0, 0, d, 0, 1, 0, 0, d, 0, 0, 1, 0, d, 0, 0, 0, 1, 0});
    }
}
