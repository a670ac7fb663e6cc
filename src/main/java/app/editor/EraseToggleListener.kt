package app.editor

import android.view.View
import com.mirator.ui.eraser.EraserActivity

/** Erase mode: strokes clear the mask; the erase icon and label take the accent colour. */
class EraseToggleListener(private val activity: EraserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.modelStore?.changeDrawingMode(0)
        activity.applyAccentTheme(activity.binding.ivErase, activity.binding.txtErase)
        activity.applyWhiteTheme(activity.binding.ivCut, activity.binding.txtCut)
    }
}
