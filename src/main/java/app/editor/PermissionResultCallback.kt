package app.editor

import androidx.activity.result.ActivityResultCallback
import com.mirator.ui.start.StartActivity

/**
 * Goes on towards Home once every storage permission asked for is granted; without them the
 * photos cannot be read, so the start screen closes.
 */
class PermissionResultCallback(private val activity: StartActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && result.values.all { it }) {
            activity.viewModel.givePause()
        } else {
            toast(activity, "Storage permission is needed to pick photos")
            activity.finish()
        }
    }
}
