package app.editor

import android.content.Intent
import android.view.View
import com.mirator.ui.background.BGActivity
import com.mirator.ui.eraser.EraserActivity

/** Refine the mask: opens the eraser for result 111, which onActivityResult handles. */
class SeventhTabClickListener(private val activity: BGActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivityForResult(Intent(activity, EraserActivity::class.java), 111)
    }
}
