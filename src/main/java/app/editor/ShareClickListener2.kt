/*
 * Sends the downloaded web image to a share chooser as a content URI that the receiving app is
 * granted to read.
 */
package app.editor

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.mirator.ui.web.WebImageActivity

/** Shares the downloaded web image with another app. */
class ShareClickListener2(private val activity: WebImageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no downloaded file the click ends and does nothing.
        val image = downloadedWebImage(activity) ?: return
        // The authority has to match the app's FileProvider declaration, which is the package name
        // plus .fileprovider.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", image)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share image"))
    }
}
