/*
 * Opens StartActivity under Robolectric and checks its three outcomes. With READ_MEDIA_IMAGES
 * granted, it opens Home after its timers run out. When the permission request is denied, it
 * finishes with a toast and starts nothing else. Its purchase check at start leaves
 * AppConfig.valuesFetched set while isSubscribed stays false.
 */
package com.mirator.ui.start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.editor.AppConfig
import com.mirator.ui.home.HomeActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun goesHomeAfterItsPauseOnceStoragePermissionIsHeld() {
        // Granted before the activity is built, so it does not have to wait on a permission
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        var started: Intent? = null
        // The start screen waits on two timers, 6 s then 4 s, before it opens Home.
        val end = System.currentTimeMillis() + 15_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedStoragePermissionClosesTheStartScreen() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The request the activity made on creation, whose code and permissions are then answered
        // with a denial.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions)

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue(activity.isFinishing)
        assertEquals("Storage permission is needed to pick photos", ShadowToast.getTextOfLatestToast())
        // The only screen started is the permission request itself; Home is not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun purchaseCheckAtStartLeavesTheAppUnpaid() {
        // Reset first, so that the true value below can only come from this start.
        AppConfig.valuesFetched = false
        Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AppConfig.valuesFetched)
        assertFalse(AppConfig.isSubscribed)
    }
}
