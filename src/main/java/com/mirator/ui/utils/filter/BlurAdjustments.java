package com.mirator.ui.utils.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * The blur editor's adjustments on the bitmap given at construction. Each slot keeps its own
 * value (0 to 100) and apply(slot, value) returns the bitmap with every slot's current value applied:
 * 0 fade, 1 brightness, 2 contrast, 3 saturation, 4 sepia, 5 warmth, 6 tint, 7 hue, 8 vignette.
 * Two-sided slots are neutral at 50, one-sided slots at 0.
 */
public class BlurAdjustments {

    private final Bitmap source;
    private final int[] values = new int[]{0, 50, 50, 50, 0, 50, 50, 50, 0, 0};

    public BlurAdjustments(Bitmap source) {
        this.source = source;
    }

    public Bitmap apply(int slot, int value) {
        values[slot] = value;
        ColorMatrix m = new ColorMatrix();
        // fade: lifts the blacks and flattens the range
        float fade = values[0] / 100f * 0.35f;
        m.postConcat(linear(1f - fade, 255f * fade));
        // brightness: -100 to +100 on each channel
        m.postConcat(linear(1f, (values[1] - 50) * 2f));
        // contrast: 0.5x to 1.5x around mid-grey
        float c = 0.5f + values[2] / 100f;
        m.postConcat(linear(c, 128f * (1f - c)));
        // saturation: grey to twice as saturated
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(values[3] / 50f);
        m.postConcat(saturation);
        // sepia: blends towards a sepia tone
        m.postConcat(sepia(values[4] / 100f));
        // warmth: red up and blue down, or the reverse
        float w = (values[5] - 50) / 50f * 0.15f;
        m.postConcat(channels(1f + w, 1f, 1f - w));
        // tint: green up, or magenta (green down)
        float t = (values[6] - 50) / 50f * 0.15f;
        m.postConcat(channels(1f, 1f + t, 1f));
        // hue: -180 to +180 degrees
        m.postConcat(hueMatrix((values[7] - 50) / 50f * 180f));

        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        canvas.drawBitmap(source, 0, 0, paint);
        // vignette: darkens the corners, up to 80 % black
        if (values[8] > 0) {
            float cx = result.getWidth() / 2f;
            float cy = result.getHeight() / 2f;
            Paint vignette = new Paint();
            vignette.setShader(new RadialGradient(cx, cy, (float) Math.hypot(cx, cy),
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.argb((int) (values[8] / 100f * 204), 0, 0, 0)},
                    new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, result.getWidth(), result.getHeight(), vignette);
        }
        return result;
    }

    private static ColorMatrix linear(float scale, float offset) {
        return new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix channels(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1f);
        return m;
    }

    private static ColorMatrix sepia(float amount) {
        float k = 1f - amount;
        return new ColorMatrix(new float[]{
                k + amount * 0.393f, amount * 0.769f, amount * 0.189f, 0, 0,
                amount * 0.349f, k + amount * 0.686f, amount * 0.168f, 0, 0,
                amount * 0.272f, amount * 0.534f, k + amount * 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Rotates hue by degrees about the grey axis (luminance kept). */
    private static ColorMatrix hueMatrix(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * (-0.283f), 0, 0,
                lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }
}
