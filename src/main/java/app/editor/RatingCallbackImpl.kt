package app.editor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.mirator.Interfaces.ViewClickListener
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

/**
 * Carries on after the rating dialog that the save button shows: 8 ("don't show again") stores
 * "UserNever"; 6 (a good rating, confirmed) opens the app's store page and saves; 5 (any other
 * end) saves.
 */
class RatingCallbackImpl(private val activity: EditorMainActivity) : ViewClickListener {

    override fun onViewClick(code: Int, view: View) {
        when (code) {
            8 -> AppConfig.saveBoolean(activity, "UserNever", true)
            6 -> {
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                activity.saveImage()
            }
            5 -> activity.saveImage()
        }
    }
}
