package app.editor

import android.content.Intent
import com.mirator.ui.background.BGActivity
import com.mirator.ui.web.WebImageActivity
import java.io.File

/**
 * Makes the downloaded web image the background editor's web background (webtemp.jpg) and goes
 * back to the background editor, which shows it ("stock").
 */
class FallbackRunnable(private val activity: WebImageActivity) : Runnable {
    override fun run() {
        val image = webImageFile(activity)
        if (image.exists()) {
            image.copyTo(File(webImageFolder(activity), "webtemp.jpg"), overwrite = true)
        }
        val intent = Intent(activity, BGActivity::class.java)
        intent.putExtra("stock", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
