/*
 * Checks whether an activity holds a permission, treating it as granted on releases before runtime
 * permissions.
 */
package ai.prinolix.gallery.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

object PermissionManager {

    fun hasPermission(
        activity: Activity,
        permission: String?
    ): Boolean {

        if (useRunTimePermissions()) {
            // Below that level a null permission is never read; from it on, null throws.
            val selfPermission = activity.checkSelfPermission(permission!!)
            if (selfPermission != PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    }

    fun useRunTimePermissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

}
