/*
 * Applies ConstraintLayout's "overshoot" easing curve to animation progress, looking the curve up
 * by name on each call.
 */
package app.editor;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class OvershootInterpolator
  implements Interpolator {
  public static final OvershootInterpolator INSTANCE = new OvershootInterpolator();
  
  @Override
  public final float getInterpolation(float input) {
    return (float)Easing.getInterpolator("overshoot").get(input);
  }
}
