/*
 * Shows a web image in two stages. A thumbnail is loaded at once with Glide, then the full image
 * is fetched by ImageUrlTask, which gets a WeakReference to this activity so the running task does
 * not hold it strongly. Both URLs come from the launching intent's extras; if either one is null
 * or empty, or reading the extras throws, a fixed pair from CipherClient is used instead. The task
 * is stored on WebImageViewModel so that onBackPressed can cancel it. The four clickable views are
 * wired to listener objects that each receive this activity, and both starting and finishing
 * activities use fade animations.
 */
package com.mirator.ui.web

import ai.prinolix.gsearch.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import net.idik.lib.cipher.so.CipherClient
import com.bumptech.glide.Glide
import com.mirator.AiBlurEditor.databinding.ActivityWebImageBinding
import app.editor.DownloadClickListener
import app.editor.FavoriteClickListener
import app.editor.ImageUrlTask
import app.editor.RetryClickListener
import app.editor.ShareClickListener2
import app.editor.WebImageViewModel
import app.editor.RemoteConfig
import app.editor.WebBaseActivity

@AndroidEntryPoint
class WebImageActivity : WebBaseActivity() {

    lateinit var binding: ActivityWebImageBinding
    private lateinit var viewModel: WebImageViewModel

    @Inject
    lateinit var imageRepository: RemoteConfig

    var dialog: AlertDialog? = null

    /**
     * Replaced from the intent only when the google extra is true; otherwise it keeps its empty
     * default.
     */
    var imageTitle: String? = ""
    var fromGoogle = false

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        try {
            // cancel(true) may interrupt a load in progress. Any exception is only printed, so
            // finish still runs afterwards.
            if (viewModel.task != null)
                viewModel.task?.cancel(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[WebImageViewModel::class.java]

        // urls always holds two elements: index 0 is the thumbnail URL and index 1 is the original
        // image URL.
        val urls = try {

            val thumbUrl = intent.getStringExtra("thumburl")
            val originalUrl = intent.getStringExtra("originalurl")
            val fromApi = intent.getBooleanExtra("source", false)
            fromGoogle = intent.getBooleanExtra("google", false)
            if (fromGoogle)
                imageTitle = intent.getStringExtra("title")

            // Both extras must be present. For example, a set thumburl with an empty originalurl
            // still switches to the CipherClient pair, so the two URLs never come from different
            // sources.
            if (thumbUrl.isNullOrEmpty() || originalUrl.isNullOrEmpty())
                arrayOf(
                    CipherClient.firebaseValue1(),
                    CipherClient.firebaseValue2()
                )
            else
                arrayOf(thumbUrl, originalUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            arrayOf(
                CipherClient.firebaseValue1(),
                CipherClient.firebaseValue2()
            )
        }

        binding.tvCopyright.visibility = View.VISIBLE

        // Load thumbnail immediately.
        val thumbUrl = urls[0]
        binding.progressLoader.visibility = View.VISIBLE
        Glide.with(this).asBitmap().load(thumbUrl).into(binding.imageViewThumb)

        // Load original image asynchronously.
        val originalUrl = urls[1]

        // Keeping the task on the view model lets onBackPressed reach it later. execute receives
        // the original URL and a weak reference to this activity.
        viewModel.task = ImageUrlTask().also {
            it.execute(originalUrl, WeakReference(this))
        }

        // Setup on click listeners.
        binding.ivClose.setOnClickListener(ShareClickListener2(this))
        binding.ivDownload.setOnClickListener(DownloadClickListener(this))
        binding.reluse.setOnClickListener(FavoriteClickListener(this))
        binding.tvUse.setOnClickListener(RetryClickListener(this))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The white navigation bar is reapplied on every resume, together with the fullscreen
        // flag.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
    }

    /**
     * Every startActivity(Intent) call made from this activity gets the same fade transition as
     * finish.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
