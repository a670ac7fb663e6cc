package app.editor

import com.mirator.ui.background.BGActivity

/** Off the main thread: captures the picture, then hands it to [progress] on the main thread. */
class BackgroundRunnable(private val activity: BGActivity, private val progress: BackgroundProgress) : Runnable {
    override fun run() {
        progress.bitmap = activity.captureBitmap()
        activity.runOnUiThread(progress)
    }
}
