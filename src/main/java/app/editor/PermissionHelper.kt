package app.editor

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Checks and asks for runtime permissions. */
object PermissionHelper {
    /** Whether [permission] still has to be granted. */
    @JvmStatic
    fun needsPermission(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED

    /** Asks for [permissions]; the answer comes to the activity's onRequestPermissionsResult. */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
