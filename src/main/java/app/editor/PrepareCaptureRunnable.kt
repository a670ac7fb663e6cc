package app.editor

import com.mirator.ui.drip.DripActivity

/** Puts the drip sticker view into capture state: no border or handles while it is drawn. */
class PrepareCaptureRunnable(private val activity: DripActivity) : Runnable {
    override fun run() {
        activity.binding.stickerViewFront.showBorderForSave = true
        activity.binding.stickerViewFront.invalidate()
    }
}
