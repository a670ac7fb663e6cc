package app.editor

import com.mirator.ui.eraser.EraserActivity

/** Gives the new eraser view the brush size the screen's seek bar shows. */
class EraserViewReadyTask(private val view: EraserView) : Runnable {
    override fun run() {
        view.setEraseOffset((view.mContext as EraserActivity).binding.seekbarSize.progress)
    }
}
