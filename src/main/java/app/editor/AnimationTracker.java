/*
 * Keeps a list of value animators, each paired with an int array, plus a slot for the animator
 * currently running. One listener, shared by every tracked animator, empties that slot when the
 * animator in it ends. The shown code only ever sets runningAnimator to null.
 */
package app.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
public final class AnimationTracker
{
    @Nullable
    public TrackedAnimation current;
    public final Animator.AnimatorListener animatorListener;
    public final ArrayList<TrackedAnimation> entries;

    @Nullable
    public ValueAnimator runningAnimator;

    // Wraps the pair, attaches the shared end listener and appends it to entries; tracking the
    // same animator twice gives two entries.
    public void track(final int[] array, final ValueAnimator valueAnimator) {
        final TrackedAnimation tracked = new TrackedAnimation(array, valueAnimator);
        valueAnimator.addListener(animatorListener);
        entries.add(tracked);
    }

    public static class TrackedAnimation
    {
        public final int[] values;
        public final ValueAnimator animator;

        public TrackedAnimation(final int[] values, final ValueAnimator animator) {
            this.values = values;
            this.animator = animator;
        }
    }

    {
        entries = new ArrayList<>();
        current = null;
        runningAnimator = null;
        // clears the running animator once it has finished
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                // The identity check means an animator that ends after another has replaced it in
                // runningAnimator leaves the newer one in place.
                if (runningAnimator == animator) {
                    runningAnimator = null;
                }
            }
        };
    }
}
