// Stand-in for Huawei ML Kit's image segmentation analyzer (its model runs in HMS Core, which is
// not here). The foreground is computed from the image itself: each pixel keeps its colour, with
// an alpha that grows with its distance from the mean colour of the image's border.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {

    private boolean stopped;

    public MLImageSegmentationAnalyzer() {
    }

    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        if (stopped) {
            throw new IllegalStateException("The analyzer has been stopped");
        }
        Bitmap image = frame.readBitmap();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y == 0 || x == 0 || y == height - 1 || x == width - 1) {
                    int color = pixels[y * width + x];
                    red += Color.red(color);
                    green += Color.green(color);
                    blue += Color.blue(color);
                    count++;
                }
            }
        }
        float borderRed = (float) red / count, borderGreen = (float) green / count, borderBlue = (float) blue / count;

        float[] distance = new float[pixels.length];
        float max = 0f;
        for (int i = 0; i < pixels.length; i++) {
            float dr = Color.red(pixels[i]) - borderRed;
            float dg = Color.green(pixels[i]) - borderGreen;
            float db = Color.blue(pixels[i]) - borderBlue;
            distance[i] = (float) Math.sqrt(dr * dr + dg * dg + db * db);
            max = Math.max(max, distance[i]);
        }
        int[] foreground = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int alpha = max > 0f ? Math.round(distance[i] / max * 255f) : 0;
            foreground[i] = (alpha << 24) | (pixels[i] & 0x00ffffff);
        }

        SparseArray<MLImageSegmentation> result = new SparseArray<>();
        result.put(0, new MLImageSegmentation(
                Bitmap.createBitmap(foreground, width, height, Bitmap.Config.ARGB_8888)));
        return result;
    }

    public void stop() throws IOException {
        stopped = true;
    }

    public void destroy() {
        stopped = true;
    }
}
