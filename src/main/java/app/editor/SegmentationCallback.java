/*
 * Handles the result of an image segmentation. It gives the segmented foreground, or the original
 * bitmap when there is no foreground, to the effect listener with the ready flag set to true. It
 * then stops and destroys the analyzer if one was supplied. The listener, bitmap and analyzer are
 * fixed at construction, and the analyzer may be null.
 */
package app.editor;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentationCallback {
    public final EffectOptions filterListener;
    public final Bitmap originalBitmap;
    public final MLImageSegmentationAnalyzer analyzer;

    public final void onSegmentationResult(Object obj) {
        EffectOptions effectOptions = this.filterListener;
        Bitmap originalBitmap = this.originalBitmap;
        MLImageSegmentationAnalyzer analyzer = this.analyzer;
        // The result must be an MLImageSegmentation or null; any other type throws
        // ClassCastException.
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        Intrinsics.checkNotNullParameter(effectOptions, "$filterImageListener");
        Intrinsics.checkNotNullParameter(originalBitmap, "$originalBitmap");
        // Fall back to the original bitmap when no foreground was segmented.
        Bitmap foreground = segmentation != null ? segmentation.getForeground() : null;
        if (foreground != null) {
            // getForeground is called a second time here, after the first call showed that it
            // returned non-null.
            originalBitmap = segmentation.getForeground();
            Intrinsics.checkNotNullExpressionValue(originalBitmap, "transparentBitmap");
        }
        // The listener is notified before the analyzer is cleaned up, so a failing stop cannot
        // keep the image from being delivered.
        effectOptions.onImageReady(originalBitmap, true);
        if (analyzer != null) {
            try {
                analyzer.stop();
                analyzer.destroy();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public SegmentationCallback(EffectOptions effectOptions, Bitmap bitmap, MLImageSegmentationAnalyzer mLImageSegmentationAnalyzer) {
        this.filterListener = effectOptions;
        this.originalBitmap = bitmap;
        this.analyzer = mLImageSegmentationAnalyzer;
    }
}
