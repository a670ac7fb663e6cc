package com.mirator.photoeditorone.editor.ratingBars;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mirator.AiBlurEditor.R;
import android.widget.ImageView;

/**
 * The type Star fill runnable.
 *
 * @see Runnable
 *
 * The class that defines how and what to do
 * when the star filling is in progress.
 */
public class StarFillRunnable implements Runnable{

    public final ComboRatingBar ratingBar;
    public final ImageView view;
    public final int rating;


    /**
     * Instantiates a new Star fill runnable.
     *
     * @param ratingBar the comboRating bar
     * @param view the view where are the stars are directly dealing with
     * @param rating the rating by user
     */
    public StarFillRunnable(ComboRatingBar ratingBar, ImageView view, int rating) {
        this.ratingBar = ratingBar;
        this.view = view;
        this.rating = rating;
    }


    /**
     * 
     * Update the rating with animation
     * plus some clearing action when the animation finished.
     */
    @Override
    public void run() {
        // The star is marked filled before any animation starts, so its state does not wait on the
        // animation.
        view.setImageDrawable(ratingBar.filledDrawable);
        ratingBar.starStates.put(view, true);
        // Each star chains firstAnimation, then secondAnimation; only the star matching the rating
        // then runs the reset check. Both animations are stored on the shared bar fields, so each
        // run replaces those of the previous star.
        if (view.getId() == rating) {
            ratingBar.firstAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.star_grow);
            // Arguments are animation resource ids.
            ratingBar.firstAnimation.setAnimationListener(new FirstAnimationListener(this));
            ratingBar.secondAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.star_shrink);
            view.startAnimation(ratingBar.firstAnimation);
            ratingBar.secondAnimation.setAnimationListener(new ResetAnimationListener(this));
        } else {
            ratingBar.firstAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.star_grow);
            ratingBar.secondAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.star_shrink);
            final Animation shrink = ratingBar.secondAnimation;
            ratingBar.firstAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.startAnimation(shrink);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(ratingBar.firstAnimation);
        }
    }
}
