// Stand-in for IndicatorSeekBar's SeekParams: what OnSeekChangeListener.onSeeking is told.
package com.warkiz.widget;

/**
 * Lacks the library's thumbPosition and tickText fields.
 */
public class SeekParams {

    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final float progressFloat;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = Math.round(progressFloat);
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
