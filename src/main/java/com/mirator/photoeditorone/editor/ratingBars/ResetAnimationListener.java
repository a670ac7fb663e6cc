package com.mirator.photoeditorone.editor.ratingBars;

import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mirator.AiBlurEditor.R;

/**
 * The type Reset animation listener.
 *
 * @see Animation.AnimationListener
 * The animation listener class
 * for the second animation to reset.
 */
public class ResetAnimationListener implements Animation.AnimationListener {

    public final StarFillRunnable fill;

    /**
     * The constructor Instantiate a new Reset animation listener.
     *
     * @param fill The fill object that implements Runnable interface
     */
    public ResetAnimationListener(StarFillRunnable fill) {
        this.fill = fill;
    }

    /**
     * The method onAnimationStart
     *
     * @param animation the animation which the listener is attached to
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * The method onAnimationEnd
     *
     * @param animation the animation which the listener is attached to
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Nothing happens below the maximum rating. Then firstTime stays true and touches remain
        // ignored.
        Log.d("SimpleRatingBar", "" + fill.rating);
        // A full-star rating resets the bar to 0. After 650 ms, firstTime is cleared.
        if (fill.rating == fill.ratingBar.getNumStars()) {
            fill.ratingBar.resetAnimation = AnimationUtils.loadAnimation(fill.ratingBar.getContext(), R.anim.star_reset);
            fill.view.startAnimation(fill.ratingBar.resetAnimation);
            fill.ratingBar.setRating(0);
            new Handler().postDelayed(new ClearFirstTimeTask(this), 650);
        }
    }

    /**
     * The method onAnimationRepeat
     *
     * @param animation the animation which the listener is attached to
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
