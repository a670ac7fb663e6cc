package app.editor

import android.app.Activity
import android.widget.Toast
import java.io.File

/**
 * The web image downloaded last (AppConfig.webBackgroundFile, saved by BitmapSaveTarget); null,
 * after telling the user, while it is still loading.
 */
fun downloadedWebImage(activity: Activity): File? {
    val image = AppConfig.webBackgroundFile(activity)
    if (!image.exists()) {
        Toast.makeText(activity, "The image is still loading", Toast.LENGTH_SHORT).show()
        return null
    }
    return image
}
