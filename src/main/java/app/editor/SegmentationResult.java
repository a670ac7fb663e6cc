/*
 * Immutable holder that keeps an image segmentation analyzer, an EffectOptions callback and a
 * bitmap together, so they travel as one value.
 */
package app.editor;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

public final class SegmentationResult {

  public final MLImageSegmentationAnalyzer analyzer;
  public final EffectOptions callback;
  public final Bitmap bitmap;

  public SegmentationResult(
      MLImageSegmentationAnalyzer analyzer, EffectOptions callback, Bitmap bitmap) {
    this.analyzer = analyzer;
    this.callback = callback;
    this.bitmap = bitmap;
  }
}
