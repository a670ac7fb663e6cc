package app.editor

import android.os.Handler
import com.mirator.ui.eraser.EraserActivity

/** Once the canvas area is laid out, sets up the eraser on the activity's handler thread. */
class PostLayoutAction(private val activity: EraserActivity) : Runnable {
    override fun run() {
        Handler(activity.handlerThread.looper).post(EraserSetupTask(activity, activity.viewModel))
    }
}
