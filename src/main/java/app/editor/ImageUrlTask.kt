package app.editor

import android.os.AsyncTask
import com.bumptech.glide.Glide
import com.mirator.ui.web.WebImageActivity
import java.lang.ref.WeakReference

/**
 * Starts the download of a web image's original for WebImageActivity: params are the image's URL
 * and a WeakReference to the activity. BitmapSaveTarget saves and shows it once Glide has it,
 * unless the task has been cancelled (the screen's Back). Returns false when the activity is
 * already gone.
 */
class ImageUrlTask : AsyncTask<Any, Void, Boolean>() {

    @Suppress("UNCHECKED_CAST")
    override fun doInBackground(vararg params: Any): Boolean {
        val url = params[0] as String
        val activity = (params[1] as WeakReference<WebImageActivity>).get() ?: return false
        val request = Glide.with(activity.applicationContext).asBitmap().load(url)
        request.into(BitmapSaveTarget(request, activity, this))
        return true
    }
}
