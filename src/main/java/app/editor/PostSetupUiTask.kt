package app.editor

import android.view.View
import android.widget.RelativeLayout
import com.mirator.ui.eraser.EraserActivity

/** Puts the new eraser view, if a mask gave one, over the original at the canvas size and hides the loader. */
class PostSetupUiTask(private val activity: EraserActivity, private val width: Int, private val height: Int) : Runnable {
    override fun run() {
        activity.modelStore?.let { activity.binding.viewRelative.addView(it, RelativeLayout.LayoutParams(width, height)) }
        activity.binding.icLoader.visibility = View.GONE
    }
}
