package app.editor

import android.content.Intent
import androidx.lifecycle.Observer
import com.mirator.ui.home.HomeActivity
import com.mirator.ui.start.StartActivity

/** Opens Home once the start screen's pause is over, and closes the start screen. */
class StateObserver(private val activity: StartActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }
    }
}
