/*
 * Copies each animated value into both scaleX and scaleY of the target's view.
 */
package app.editor;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedView target;

    public ScaleAnimatorListener(AnimatedView animatedView) {
        this.target = animatedView;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The cast requires a Float value, such as one from ofFloat; any other type throws
        // ClassCastException.
        float scale = (Float) valueAnimator.getAnimatedValue();
        this.target.view.setScaleX(scale);
        this.target.view.setScaleY(scale);
    }
}
