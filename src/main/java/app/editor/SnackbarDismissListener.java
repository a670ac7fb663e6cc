/*
 * Animator listener bound to one bar and one event code. When the animation ends it passes the
 * code to the bar's d method; every other callback keeps the adapter's empty default.
 */
package app.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarDismissListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public final int event;

    public SnackbarDismissListener(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.bar.d(event);
    }
}
