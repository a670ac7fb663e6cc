package app.editor

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Environment
import com.mirator.AppContextual
import net.idik.lib.cipher.so.CipherClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * App-wide settings, the purchase state and the small bitmap and file helpers the editors share.
 */
object AppConfig {

    /** Preference that holds whether the store reported an active purchase. */
    const val SUBSCRIBED_KEY = "KEY_SUBSCRIBED_VYRO"

    @JvmField
    val onetapKey: String = CipherClient.onetapKey()

    @JvmField
    val WeeklyKey: String = CipherClient.weeklyKey()

    @JvmField
    val MONTHLY_KEY: String = CipherClient.monthlyKey()

    @JvmField
    val YearlyKey: String = CipherClient.yearlyKey()

    /** Base address of the downloadable backgrounds and backdrops (hidden). */
    @JvmField
    val basePath: String = CipherClient.basePath()

    /** When set, the background list starts one slot later. */
    @JvmField
    var shiftIndex = true

    /** Starting strength of the filter tab, on 0..100. */
    @JvmField
    var filterStrength = 50f

    /** The device's memory in MB, which bounds the working size of the heavier effects. */
    @JvmField
    val deviceCapacity: Int = ActivityManager.MemoryInfo().also {
        (AppContextual.instance!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }.totalMem.div(1024 * 1024).toInt()

    /** When set, the web image screen goes back to the background editor without its pause. */
    @JvmField
    var skipDelay = false

    /** The web image screen's pause, in ms, before it goes back to the background editor. */
    @JvmField
    var delayMillis = 2000L

    /** When set, the ads SDK and the ad helpers are not started. */
    @JvmField
    var skipSetup = false

    /** Set once the purchases have been fetched from the store at start. */
    @JvmField
    var valuesFetched = false

    /** Whether the user has paid; only the store's answer or a completed purchase sets it. */
    @JvmStatic
    var isSubscribed: Boolean
        get() = AppContextual.instance!!.getSharedPreferences(SUBSCRIBED_KEY, Context.MODE_PRIVATE)
            .getBoolean(SUBSCRIBED_KEY, false)
        set(value) = saveBoolean(AppContextual.instance!!, SUBSCRIBED_KEY, value)

    /** Stores [value] under [key] in the preferences file of the same name. */
    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    /** Maps [value] linearly from the range [fromLow, fromHigh] onto [toLow, toHigh]. */
    @JvmStatic
    fun mapRange(value: Float, fromLow: Float, fromHigh: Float, toLow: Float, toHigh: Float): Float =
        toLow + (value - fromLow) * (toHigh - toLow) / (fromHigh - fromLow)

    /** Draws [foreground] over a copy of [background], both at the background's size. */
    @JvmStatic
    fun combine(background: Bitmap, foreground: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(Bitmap.createScaledBitmap(foreground, background.width, background.height, true), 0f, 0f, null)
        return result
    }

    @JvmStatic
    fun composite(background: Bitmap, foreground: Bitmap): Bitmap = combine(background, foreground)

    /** A copy of [bitmap] kept only where [mask], scaled to it, is opaque. */
    @JvmStatic
    fun applyMask(bitmap: Bitmap, mask: Bitmap): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        Canvas(result).drawBitmap(Bitmap.createScaledBitmap(mask, bitmap.width, bitmap.height, true), 0f, 0f, paint)
        return result
    }

    /** Whether the app's assets hold [path]. */
    @JvmStatic
    fun assetExists(context: Context, path: String): Boolean = try {
        context.assets.open(path).close()
        true
    } catch (e: IOException) {
        false
    }

    /** Whether [relativePath] exists under the app's external files directory. */
    @JvmStatic
    fun fileExists(context: Context, relativePath: String): Boolean =
        File(context.getExternalFilesDir(null), relativePath).exists()

    /** The web image last saved for use as a background (written by BitmapSaveTarget). */
    @JvmStatic
    fun webBackgroundFile(context: Context): File {
        val pictures = if (Build.VERSION.SDK_INT >= 29)
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
        else
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        return File(pictures + "/BlurImages", "webhit.jpg")
    }

    /** Writes [bitmap] to [file] as a JPEG. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
