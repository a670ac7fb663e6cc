/*
 * Two blurs are offered. renderScriptBlur runs the platform's intrinsic Gaussian blur on the GPU
 * and writes the result back into the same bitmap. fastBlur is a stack blur in plain Java that
 * makes two passes, rows and then columns, over the pixel array. Each of the other four methods
 * simply passes its arguments to one of these two.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * The two blurs the editors use (Blurry's internal RenderScript blur and stack blur, which Blurry
 * 4.0.1 keeps private). The RenderScript blur works in place and throws RSRuntimeException where
 * RenderScript is missing; callers then fall back to the stack blur.
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    /** Blurs bitmap in place with RenderScript's intrinsic blur; radius 1 to 25. */
    public static Bitmap renderScriptBlur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        // Every handle starts out null, so after a failure the finally block destroys only the
        // objects that were actually created.
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            // The input allocation is backed by the caller's bitmap, and copyTo writes the blurred
            // pixels back into that bitmap, so the argument itself is changed and then returned.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // A radius of 0 or less, or above 25, makes setRadius throw; the finally block still
            // frees what was created.
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return bitmap;
    }

    public static Bitmap blurWithRenderScript(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        return renderScriptBlur(context, bitmap, radius);
    }

    public static Bitmap blurInPlace(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        return renderScriptBlur(context, bitmap, radius);
    }

    /**
     * Stack blur (Mario Klingemann's algorithm) in Java. Blurs sentBitmap itself when
     * canReuseInBitmap, else a copy; returns the blurred bitmap, or null for a radius below 1.
     */
    public static Bitmap fastBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The whole image is read into one int array in ARGB form. Together with the four channel
        // arrays, memory use is about five ints per pixel.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // div is the window width. For radius 2, div = 5, which covers two pixels on each side of
        // the centre pixel.
        int div = radius + radius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] a = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // The weights run 1, 2, …, radius+1, …, 2, 1 and add up to ((div+1)/2)². For radius 2 the
        // weights are 1,2,3,2,1, so divsum = 3² = 9. dv[s] = s/9 turns a weighted sum into an
        // average, and its 256·9 entries cover the largest possible sum, 255·9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[256 * divsum];
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = i / divsum;
        }
        // A ring buffer holding the div pixels currently in the window, each with four channels.
        int[][] stack = new int[div][4];
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;

        // Horizontal pass: each row is blurred into the separate r, g, b and a arrays.
        for (int y = 0; y < h; y++) {
            int rin = 0, gin = 0, bin = 0, ain = 0, rout = 0, gout = 0, bout = 0, aout = 0, rsum = 0, gsum = 0, bsum = 0, asum = 0;
            for (int i = -radius; i <= radius; i++) {
                // The index is clamped to 0..wm, so positions past either edge repeat the edge
                // pixel.
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                sir[3] = (p >>> 24);
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                asum += sir[3] * rbs;
                // rin sums the pixels right of centre, which gain weight as the window moves. rout
                // sums the centre and the pixels to its left, which lose weight. Adding rin to
                // rsum and subtracting rout from it updates the triangle-weighted sum in constant
                // time per pixel.
                if (i > 0) {
                    rin += sir[0];
                    gin += sir[1];
                    bin += sir[2];
                    ain += sir[3];
                } else {
                    rout += sir[0];
                    gout += sir[1];
                    bout += sir[2];
                    aout += sir[3];
                }
            }
            // The pointer starts at the ring slot that holds the centre pixel.
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                a[yi] = dv[asum];
                rsum -= rout;
                gsum -= gout;
                bsum -= bout;
                asum -= aout;
                // This slot holds the pixel leaving the window on the left. Its values are taken
                // out of the outgoing sums, and then the slot is refilled with the pixel entering
                // on the right.
                int stackstart = stackpointer - radius + div;
                int[] sir = stack[stackstart % div];
                rout -= sir[0];
                gout -= sir[1];
                bout -= sir[2];
                aout -= sir[3];
                if (y == 0) {
                    // Where a pixel enters depends only on x, so the index is computed on the
                    // first row and reused for every later row. It is clamped to the last column.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                sir[3] = (p >>> 24);
                rin += sir[0];
                gin += sir[1];
                bin += sir[2];
                ain += sir[3];
                rsum += rin;
                gsum += gin;
                bsum += bin;
                asum += ain;
                // Moving the pointer to the new centre pixel shifts that pixel from the incoming
                // sums to the outgoing sums.
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                rout += sir[0];
                gout += sir[1];
                bout += sir[2];
                aout += sir[3];
                rin -= sir[0];
                gin -= sir[1];
                bin -= sir[2];
                ain -= sir[3];
                yi++;
            }
            yw += w;
        }
        // Vertical pass: the same sliding window runs down each column of the channel arrays, and
        // the finished pixels are written into pix.
        for (int x = 0; x < w; x++) {
            int rin = 0, gin = 0, bin = 0, ain = 0, rout = 0, gout = 0, bout = 0, aout = 0, rsum = 0, gsum = 0, bsum = 0, asum = 0;
            // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                sir[3] = a[yi];
                int rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                asum += a[yi] * rbs;
                if (i > 0) {
                    rin += sir[0];
                    gin += sir[1];
                    bin += sir[2];
                    ain += sir[3];
                } else {
                    rout += sir[0];
                    gout += sir[1];
                    bout += sir[2];
                    aout += sir[3];
                }
                // yp only advances while i < hm. In an image with fewer rows than the window, the
                // positions past the bottom therefore repeat the last row reached.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Alpha is packed back into the top byte, then red, green and blue, giving an ARGB
                // int again.
                pix[yi] = (dv[asum] << 24) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= rout;
                gsum -= gout;
                bsum -= bout;
                asum -= aout;
                int stackstart = stackpointer - radius + div;
                int[] sir = stack[stackstart % div];
                rout -= sir[0];
                gout -= sir[1];
                bout -= sir[2];
                aout -= sir[3];
                if (x == 0) {
                    // vmin now stores the start offset (row × w) of the row entering from below,
                    // clamped to the last row. As in the first pass, it is filled only for column
                    // 0 and reused for the other columns.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = x + vmin[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                sir[3] = a[p];
                rin += sir[0];
                gin += sir[1];
                bin += sir[2];
                ain += sir[3];
                rsum += rin;
                gsum += gin;
                bsum += bin;
                asum += ain;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                rout += sir[0];
                gout += sir[1];
                bout += sir[2];
                aout += sir[3];
                rin -= sir[0];
                gin -= sir[1];
                bin -= sir[2];
                ain -= sir[3];
                yi += w;
            }
        }
        // The result is written into whichever bitmap was chosen at the start: the caller's own
        // bitmap or its copy.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap blurWithJava(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        return fastBlur(sentBitmap, radius, canReuseInBitmap);
    }

    public static Bitmap blurCopy(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        return fastBlur(sentBitmap, radius, canReuseInBitmap);
    }
}
