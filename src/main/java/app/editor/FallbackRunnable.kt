package app.editor

import android.content.Intent
import com.mirator.ui.background.BGActivity
import com.mirator.ui.web.WebImageActivity
import java.io.File

/**
 * Marks the downloaded web image as the background editor's web background (webtemp.jpg beside
 * it, which the background list looks for) and goes back to the background editor, which shows it
 * ("stock").
 */
class FallbackRunnable(private val activity: WebImageActivity) : Runnable {
    override fun run() {
        val image = AppConfig.webBackgroundFile(activity)
        if (image.exists()) {
            image.copyTo(File(image.parentFile, "webtemp.jpg"), overwrite = true)
        }
        val intent = Intent(activity, BGActivity::class.java)
        intent.putExtra("stock", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
