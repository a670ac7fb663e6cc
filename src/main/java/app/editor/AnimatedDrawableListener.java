/*
 * Bridges a framework Animator's end event to an AnimatedDrawable. When the animator finishes, the
 * drawable is reset, and then any Animatable2Compat callback stored on the drawable is told the
 * animation ended for the drawable's target.
 */
package app.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class AnimatedDrawableListener extends AnimatorListenerAdapter {
    public final AnimatedDrawable drawable;

    public AnimatedDrawableListener(AnimatedDrawable animatedDrawable) {
        this.drawable = animatedDrawable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Reset runs first, so the callback is notified only after the drawable's state has been
        // reset.
        this.drawable.reset();
        AnimatedDrawable animatedDrawable = this.drawable;
        Animatable2Compat.AnimationCallback animationCallback = animatedDrawable.callback;
        // The callback is optional; with none set, the end event only resets the drawable.
        if (animationCallback != null) {
            animationCallback.onAnimationEnd(animatedDrawable.target);
        }
    }
}
