package com.mirator.photoeditorone.editor.ratingBars;

import android.view.animation.Animation;

/**
 * The type First animation listener.
 *
 * @see Animation.AnimationListener
 *
 * The animation listener class
 * for the first animation before the second animation start
 */
public class FirstAnimationListener implements Animation.AnimationListener {
    /**
     * The first animation only hands over to the second; it keeps no state of its own.
     */
    public final StarFillRunnable fill;

    /**
     * The constructor Instantiate a new First animation listener.
     *
     * @param fill The fill object that implements Runnable interface
     */
    public FirstAnimationListener(StarFillRunnable fill) {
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
        // secondAnimation is read from the bar when this animation ends, not when the listener was
        // made. A later star's run may have replaced it by then.
        fill.view.startAnimation(fill.ratingBar.secondAnimation);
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
