package com.mirator.photoeditorone.editor.ratingBars;

/**
 * The type Clear first time task.
 * This class is to delay the clearing action until
 * 650 miliseconds 
 */
public class ClearFirstTimeTask implements Runnable {

    public final ResetAnimationListener listener;

    /**
     * Instantiates a new Clear first time task.
     *
     * @param listener same object as ResetAnimationListener to retrieve into the main object
     */
    public ClearFirstTimeTask(ResetAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // With firstTime false, touches reach the bar, and later fills use the 30 ms stagger
        // without animations.
        listener.fill.ratingBar.setFirstTime(false);
    }
}
