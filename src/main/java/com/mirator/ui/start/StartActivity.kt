/*
 * Shows the start screen, asks the view model to check purchases, and makes sure the storage
 * permissions for the running API level are held before moving on. If any permission is missing,
 * it opens the system request dialog, whose result goes to PermissionResultCallback. If all
 * permissions are already held, it schedules PermissionDelayTask on a Timer to run six seconds
 * later. The view model's nextActivityCheck LiveData, watched by StateObserver, drives the next
 * step. The timer is cancelled in onDestroy, which drops the pending task if it has not run yet.
 */
package com.mirator.ui.start

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import app.editor.PermissionDelayTask
import app.editor.PermissionResultCallback
import com.mirator.AiBlurEditor.databinding.ActivityStartBinding
import app.editor.StateObserver

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {

    private lateinit var binding: ActivityStartBinding

    val viewModel: StartActivityViewModel by viewModels()

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Set only when every permission was already granted at startup. It stays null otherwise and
     * is reset to null in onDestroy.
     */
    private var permissionTimer: Timer? = null

    // Storage permissions needed on the running API level.
    private val requiredPermissions = if (Build.VERSION.SDK_INT >= 33)
        arrayOf("android.permission.READ_MEDIA_IMAGES")
    else
        arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.checkPurchases(this)

        // Observe view model state.
        viewModel.nextActivityCheck.observe(this, StateObserver(this))

        // Define out permission launcher and callback.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )

        // all is true only if every entry is granted, so a single denied permission sends the
        // whole array to the request dialog. The launcher used here has to be registered earlier
        // in onCreate, because registration must happen before the activity reaches STARTED.
        if (!requiredPermissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            Log.d("jeje", "Permissions not Granted")
            // Launch permission request popup.
            permissionLauncher.launch(requiredPermissions)
        } else {
            Log.d("jeje", "Permissions Granted")
            // For example, on API 33 with READ_MEDIA_IMAGES granted, the task runs 6000 ms after
            // onCreate on the timer's own thread.
            permissionTimer = Timer()
            permissionTimer?.schedule(
                PermissionDelayTask(viewModel), 6000
            )
        }
    }

    override fun onDestroy() {
        permissionTimer?.cancel()
        permissionTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The fullscreen flag is added again on each resume, not once in onCreate.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
