/*
 * Encodes bitmaps to image files and registers them with the media store. saveBitmap picks its
 * route by API level: from Q on, it inserts a pending MediaStore row under Pictures/<app folder>,
 * streams the image into that row's URI, then clears the flag. Before Q, it writes a file into the
 * public Pictures folder and inserts a row pointing at it. Both routes use buildImageValues for
 * base columns and compressToStream for encoding. saveTransparentPng writes a fixed-name PNG into
 * the app-specific pictures directory and asks the media scanner to index it.
 */
package app.editor

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Saves bitmaps to shared storage and to the app's external pictures directory.
 */
@Singleton
class BitmapSaver @Inject constructor(
    val context: Context,
) {

    fun buildImageValues(): ContentValues {
        val cv = ContentValues()
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is in seconds and DATE_TAKEN is in milliseconds, so a clock reading of
        // 1,234,567 ms stores 1234 and 1234567. Both callers overwrite the JPEG MIME type with the
        // file type's own.
        cv.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        cv.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return cv
    }

    /** Returns the saved image's URI, or null when [bitmap] is null;
     *  throws when the MediaStore insert returns null. */
    fun saveBitmap(context: Context, bitmap: Bitmap?, fileType: FileType = FileType.JPEG): Uri? {
        var uri: Uri? = null
        if (bitmap != null) {
            var path: File
            // The name has no extension and differs only per millisecond.
            val filename = "Photo_${System.currentTimeMillis()}"
            val folder = context.resources.getString(R.string.app_name_save)
            // RELATIVE_PATH and IS_PENDING exist only from Q, hence the split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var path2 =
                    Environment.DIRECTORY_PICTURES + "/" + folder
                var values = buildImageValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                values.put(MediaStore.MediaColumns.MIME_TYPE, fileType.mimeType)
                values.put(MediaStore.Images.Media.RELATIVE_PATH, path2)
                // While pending, the new row is hidden from other apps until the bytes are written
                // and the flag is cleared below.
                values.put(MediaStore.Images.Media.IS_PENDING, true)
                uri = context.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // Both branches throw on a failed insert, so a null return from this method only
                // means a null bitmap.
                if (uri == null) {
                    throw Exception("Failed to save image.")
                }
                var outStream2 = context.getContentResolver().openOutputStream(uri)
                compressToStream(bitmap, outStream2, fileType)
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                // The same values map is sent again, so besides IS_PENDING the update rewrites the
                // name, path and dates with unchanged values.
                context.getContentResolver().update(uri, values, null, null)
            } else {
                path = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator + folder)
                if (!path.exists()) {
                    // mkdirs also creates any missing parent folders.
                    path.mkdirs()
                }
                var fullPath = File(path, filename)
                var outStream = FileOutputStream(fullPath)
                compressToStream(bitmap, outStream, fileType)
                var values = buildImageValues()
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, fileType.mimeType)
                // The _data column points the new row at the file already written above.
                values.put("_data", fullPath.getAbsolutePath())
                uri = context.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    return uri
                }
                throw Exception("Failed to save image.")
            }
        }
        return uri
    }

    /** Compresses [bitmap] in the format of [fileType] into [outputStream] and closes the stream.
     *  Nothing is written when the stream is null; failures are reported. */
    fun compressToStream(bitmap: Bitmap, outputStream: OutputStream?, fileType: FileType) {
        if (outputStream != null) {
            try {
                // use closes the stream even when compress throws. The catch only records the
                // error, so saveBitmap still returns its URI after a failed encode.
                outputStream.use {
                    // Any type other than PNG is encoded as JPEG. PNG is lossless, so the quality
                    // of 100 only affects JPEG.
                    if (fileType == FileType.PNG) {
                        Log.d("jejeje ", "saveImageToStream fileType:PNG  $fileType")
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        Log.d("jejeje ", "saveImageToStream fileType:JPG $fileType")
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("CommonUtilsKt saveImageToStream ${e.message}"))
            }
        }
    }

    /** Persist a transparent-alpha bitmap to the app's external pictures dir
     *  and trigger a media scan. [variant] selects the filename
     *  (0 → transparentHit.png, 1 → transparentMaskHit.png); other values
     *  throw a NullPointerException. */
    fun saveTransparentPng(bitmap: Bitmap?, variant: Int) {
        if (bitmap != null) {
            var bmp: Bitmap = bitmap
            // setConfig below changes the bitmap in place and needs it mutable. An immutable input
            // is copied, while a mutable one is altered for the caller too.
            if (!bmp.isMutable()) {
                bmp = bmp.copy(bmp.getConfig(), true)
            }
            // The !! throws when the external files directory is unavailable.
            val baseDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.getAbsolutePath()
            val dir = File(baseDir + "/WebImages")
            if (!dir.exists()) dir.mkdirs()
            var fileName: String? = when (variant) {
                0 -> dir.path + File.separator + "transparentHit" + ".png"
                1 -> dir.path + File.separator + "transparentMaskHit" + ".png"
                else -> null
            }
            val file = File(fileName!!)
            try {
                FileOutputStream(file).use { fOut ->
                    bmp.setHasAlpha(true)
                    bmp.setConfig(Bitmap.Config.ARGB_8888)
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // A failed write above is only recorded, and the media scan still runs on this path.
            val path = file.absolutePath
            try {
                // No MIME types are passed, so the scanner infers the type from the .png
                // extension.
                MediaScannerConnection.scanFile(context, arrayOf<String>(path), null, ScanCompletedListener)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
