/*
 * Moves a tab indicator between two tabs with its two edges on different sine curves. The leading
 * edge runs ahead and the trailing edge follows, so the indicator stretches during the move.
 */
package app.editor;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * A {@link TabIndicatorInterpolator} that applies a sine ease-in to outgoing tab indicators and a
 * sine ease-out to incoming tab indicators.
 */
public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {

  /**
   * Maps 0 to 0 and 1 to 1, rising slowly at first: 0.5 gives about 0.29.
   */
  public static float easeInSine(@FloatRange(from = 0.0, to = 1.0) float input) {
    return (float) (1.0 - Math.cos(input * Math.PI / 2.0));
  }

  @Override
  public void updateIndicatorForOffset(
      TabLayout tabLayout,
      View startTitle,
      View endTitle,
      float offset,
      @NonNull Drawable tabIndicator) {
    RectF startBounds = getTabBounds(tabLayout, startTitle);
    RectF endBounds = getTabBounds(tabLayout, endTitle);

    boolean startIsLeft = startBounds.left < endBounds.left;

    float left;
    float right;
    // Example, moving right from [0,100] to [200,300] at offset 0.5: left uses 0.29 and lands near
    // 58, right uses sin 0.71 and lands near 241, so the indicator is wider than either tab.
    if (startIsLeft) {
      left = easeInSine(offset);
      right = (float) Math.sin(offset * Math.PI / 2.0);
    } else {
      left = (float) Math.sin(offset * Math.PI / 2.0);
      right = easeInSine(offset);
    }

    tabIndicator.setBounds(
        MathUtils.lerp((int) startBounds.left, (int) endBounds.left, left),
        tabIndicator.getBounds().top,
        MathUtils.lerp((int) startBounds.right, (int) endBounds.right, right),
        tabIndicator.getBounds().bottom);
  }
}
