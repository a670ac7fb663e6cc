/*
 * Hosts the processing screen. onCreate inflates the layout, checks that five required views
 * exist, binds them and reads two boolean extras. It then subscribes three observers to the view
 * model's LiveData, each given this activity. Back presses are ignored. Every startActivity and
 * finish call here applies the same fade transition.
 */
package com.mirator.ui.processing

import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import ai.prinolix.gallery.utils.EventObserver
import com.mirator.AiBlurEditor.R
import com.mirator.AiBlurEditor.databinding.ActivityProcessingBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.editor.LoadingObserver
import app.editor.ProcessingHelper
import app.editor.ProcessingStateObserver
import app.editor.ReadyObserver
import app.editor.ShapeConfig

class ProcessingActivity : Hilt_ProcessingActivity() {
    /**
     * viewModels() returns the same instance across configuration changes, so the init check for
     * ready runs once per view model, not once per activity recreation.
     */
    val viewModel: ModelProcessingViewModel by viewModels()
    var binding: ActivityProcessingBinding? = null

    @Inject
    lateinit var helper: ProcessingHelper

    val logTag = "ProcessingActivity"
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    var bg = false
    var dp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout views by hand; a missing view is reported by its resource name
        val view = layoutInflater.inflate(2131558437, null, false)
        // missingId is moved to the next ID before each lookup, so it always names the view whose
        // lookup failed. For example, a missing progressBar makes the exception report
        // R.id.progressBar's resource name.
        var missingId = R.id.iv_original
        val firstImage = view.findViewById<RoundedImageView>(R.id.iv_original)
        if (firstImage != null) {
            missingId = 2131362607
            val secondImage = view.findViewById<RoundedImageView>(2131362607)
            if (secondImage != null) {
                missingId = R.id.progressBar
                val progressIndicator = view.findViewById<CircularProgressIndicator>(R.id.progressBar)
                if (progressIndicator != null) {
                    missingId = 2131362639
                    val container = view.findViewById<ConstraintLayout>(2131362639)
                    if (container != null) {
                        missingId = 2131362814
                        val label = view.findViewById<TextView>(2131362814)
                        if (label != null) {
                            // The cast requires the inflated root to be a ScrollView; any other
                            // root throws ClassCastException.
                            binding = ActivityProcessingBinding.bind(view as ScrollView)
                            setContentView(binding!!.root)

                            try {
                                bg = intent.getBooleanExtra("bg", false)
                                dp = intent.getBooleanExtra("dp", false)
                            } catch (e: Exception) {
                                // If reading the extras throws, both flags fall back to false, the
                                // same as when they are absent.
                                bg = false
                                dp = false
                            }

                            // ShapeConfig.initialize() runs only when the "bg" extra was true, and
                            // before any observer is attached.
                            if (bg) {
                                ShapeConfig.initialize()
                            }

                            // The activity is the lifecycle owner, so these observers get updates
                            // only while it is started and are removed when it is destroyed. The
                            // ready value posted in the view model's init reaches them once
                            // delivered.
                            viewModel.readyLiveData.observe(this, ReadyObserver(this))
                            viewModel.resultLiveData.observe(this, EventObserver(ProcessingStateObserver(this)))
                            viewModel.loadingLiveData.observe(this, LoadingObserver(this))
                            // Returning here skips the missing-view exception below.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun startActivityAndFinish(activityClass: Class<*>) {
        // Both calls go through the overrides below, so the fade transition is applied on start
        // and again on finish. Finishing removes this screen from the back stack.
        startActivity(Intent(this, activityClass))
        finish()
    }

    override fun onBackPressed() {
        // Back navigation is disabled while processing
    }

    override fun finish() {
        super.finish()
        // The transition must follow super.finish() to replace the default exit animation.
        overridePendingTransition(R.anim.fadin_animation, R.anim.fadeout_animation)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fadin_animation, R.anim.fadeout_animation)
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }
}
