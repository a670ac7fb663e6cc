/*
 * Forwards each drag step's progress value straight to the eraser view; the touch start and stop
 * callbacks do nothing.
 */
package app.editor

import com.mirator.ui.eraser.EraserActivity
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/** The seek bar sets the eraser's brush size. */
class SeekBarListener(private val activity: EraserActivity) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {
        // While modelStore is null the progress is dropped, and a later drag sets the size.
        activity.modelStore?.setEraseOffset(seekParams.progress)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
    }
}
