/*
 * Extends a star rating bar so that star fills and clears are staggered through one Handler, which
 * posts per-star updates after growing delays. While firstTime is true, touches are ignored and
 * each star up to the rating is filled by a StarFillRunnable, which plays grow and shrink
 * animations. When the rating equals the star count, the bar resets and firstTime is cleared 650
 * ms later. After that, fills are plain drawable swaps 30 ms apart.
 */
package com.mirator.photoeditorone.editor.ratingBars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.editor.StarRatingBar;

/**
 * ComboRatingBar is an extended rating bar
 * that takes care of rating combo
 *
 * @see StarRatingBar
 */
public class ComboRatingBar extends StarRatingBar {

    public Animation firstAnimation;
    public Animation secondAnimation;
    public Animation resetAnimation;
    public boolean firstTime = true;
    public final Handler handler = new Handler();

    /**
     * Instantiates a new Combo rating bar.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ComboRatingBar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void emptyStars() {
        // Cancels pending star updates from an earlier fill or clear, so they cannot overwrite
        // this one.
        handler.removeCallbacksAndMessages(null);
        int j = 0;
        for (final ImageView star : starStates.keySet()) {
            // Delays grow by 5 ms per star in the iteration order of starStates: for three stars,
            // 5, 10 and 15 ms.
            handler.postDelayed(() -> {
                star.setImageDrawable(emptyDrawable);
                starStates.put(star, false);
            }, j += 5);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void fillStars(int rating) {
        handler.removeCallbacksAndMessages(null);
        int j = 0;
        for (final ImageView star : starStates.keySet()) {
            // Each star's view id is compared with the rating as its position, so stars whose ids
            // are above the rating are emptied at once, without delay.
            if (star.getId() <= rating) {
                if (!firstTime) handler.postDelayed(() -> {
                    star.setImageDrawable(filledDrawable);
                    starStates.put(star, true);
                }, j += 30);
                else handler.postDelayed(new StarFillRunnable(this, star, rating), j += 250);
            } else {
                star.setImageDrawable(emptyDrawable);
                starStates.put(star, false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!firstTime)
            return super.onTouchEvent(event);
        else return false;
    }

    /**
     * Sets first time.
     *
     * @param firstTime the first time
     */
    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }
}
