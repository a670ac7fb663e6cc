package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** Restore mode: strokes paint the mask back; the restore icon and label take the accent colour. */
class FrameClickListener(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.modelStore?.changeDrawingMode(1)
        activity.applyAccentTheme(activity.binding.ivCut, activity.binding.txtCut)
        activity.applyWhiteTheme(activity.binding.ivErase, activity.binding.txtErase)
    }
}
