package app.editor

import android.view.View
import com.mirator.ui.background.BGActivity

/** Transparent: hides the chosen background, so the blurred original shows behind the person. */
class SecondTabClickListener(private val activity: BGActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.imageViewBackground.visibility = View.INVISIBLE
    }
}
