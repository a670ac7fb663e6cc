/*
 * Checks that OtherBackgroundViewModel does not fetch a backdrop whose file already exists in the
 * hidden background folder, and that it reports this with a toast.
 */
package com.mirator.ui.background.viewmodel

import android.view.View
import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader
import com.mirator.AiBlurEditor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OtherBackgroundViewModelTest {

    @Test
    fun aDownloadedBackdropIsNotFetchedAgain() {
        val app = RuntimeEnvironment.getApplication()
        // The path is the background folder name with a leading dot, then Normal/backdrop_5.jpg.
        // It holds a single byte, so the test depends on the file being present, not on its
        // contents.
        val saved = File(app.getExternalFilesDir(null), "." + app.getString(R.string.background_folder) + "/Normal/backdrop_5.jpg")
        saved.parentFile!!.mkdirs()
        saved.writeBytes(byteArrayOf(1))
        val viewModel = OtherBackgroundViewModel()
        viewModel.init()
        viewModel.downloadModel(app, ArcProgressLoader(app), 5)
        assertEquals("File Already Exist.", ShadowToast.getTextOfLatestToast())
        // Even with the file in place, modelExists is expected to answer false for index 5 with a
        // count of 14.
        assertEquals(false, viewModel.modelExists(app, 5, 14))
    }
}
