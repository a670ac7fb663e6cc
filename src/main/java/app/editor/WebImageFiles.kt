package app.editor

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.widget.Toast
import java.io.File

/**
 * The folder BitmapSaveTarget saves the downloaded web image in (webhit.jpg) and the background
 * editor reads the chosen web background from (webtemp.jpg).
 */
fun webImageFolder(context: Context): File {
    val storagePath = if (Build.VERSION.SDK_INT >= 29)
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
    else
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
    return File(storagePath + "./BlurImages")
}

/** The web image downloaded last. */
fun webImageFile(context: Context): File = File(webImageFolder(context), "webhit.jpg")

/** The web image downloaded last; null, after telling the user, while it is still loading. */
fun downloadedWebImage(activity: Activity): File? {
    val image = webImageFile(activity)
    if (!image.exists()) {
        Toast.makeText(activity, "The image is still loading", Toast.LENGTH_SHORT).show()
        return null
    }
    return image
}
