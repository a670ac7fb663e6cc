/*
 * A click decodes the downloaded file into a bitmap, hands it to BitmapSaver and confirms with a
 * short toast.
 */
package app.editor

import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import com.mirator.ui.web.WebImageActivity

/** Saves the downloaded web image to the device's gallery. */
class DownloadClickListener(private val activity: WebImageActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no downloaded image yet, the click does nothing and shows no toast.
        val image = downloadedWebImage(activity) ?: return
        BitmapSaver(activity).saveBitmap(activity, BitmapFactory.decodeFile(image.path))
        Toast.makeText(activity, "Saved to the gallery", Toast.LENGTH_SHORT).show()
    }
}
