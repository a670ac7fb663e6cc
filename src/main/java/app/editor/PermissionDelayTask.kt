package app.editor

import com.mirator.ui.start.StartActivityViewModel
import java.util.TimerTask

/** Starts the start screen's closing pause when the timer fires. */
class PermissionDelayTask(private val viewModel: StartActivityViewModel) : TimerTask() {
    override fun run() {
        viewModel.givePause()
    }
}
