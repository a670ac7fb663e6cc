package app.editor

import android.view.View
import androidx.lifecycle.Observer
import com.mirator.ui.processing.ProcessingActivity

/** Shows the processing screen's progress indicator while the work goes on. */
class LoadingObserver(private val activity: ProcessingActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        activity.binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }
}
