package app.editor

import android.view.View
import com.mirator.ui.web.WebImageActivity

/** Loads the web image again: the screen starts over from its extras. */
class RetryClickListener(private val activity: WebImageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.recreate()
    }
}
