package app.editor;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

/**
 * An interpolator that delegates to the constraint-layout "linear" easing curve, looking the curve
 * up by name on every call. LINEAR_INTERPOLATOR is a shared instance.
 */
public final class LinearInterpolator implements Interpolator {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    @Override
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("linear").get((double) f);
    }
}
