/*
 * Lets the user pick an image from a gallery tab or a camera tab, shown as ViewPager2 pages linked
 * to a TabLayout, then passes the chosen path to the processing screen. The tab objects are built
 * once in onCreate and shared by the fragment adapter and the tab configurator, so their order
 * sets both page and tab positions. The gallery tab can store a callback that runs on each tab
 * selection. A back press may show an interstitial ad before the home-returning action runs.
 */
package com.mirator.ui.selector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mirator.AppContextual
import com.mirator.ui.processing.ProcessingActivity
import com.mirator.AiBlurEditor.databinding.ActivityImageSelectorBinding
import com.mirator.ui.blur.AdDismissCallback
import dagger.hilt.android.AndroidEntryPoint
import app.editor.BackButtonListener
import app.editor.FinishAndOpenHomeRunnable
import app.editor.BlurSessionHolder
import app.editor.CameraPicker
import app.editor.GalleryPicker
import app.editor.ImageSelectorPresenter
import app.editor.ImageSelectorTab
import app.editor.ImageUriCallback
import app.editor.RemoteConfig
import app.editor.TabConfigurator
import app.editor.ToolbarNavigationListener
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ImageSelectorActivity : Hilt_ImageSelectorActivity() {

    /** Set by the gallery tab; invoked whenever a tab is selected **/
    private var onTabSelectedCallback: (() -> Unit)? = null

    private val viewModel by viewModels<GalleryActivityViewModel>()

    @Inject
    lateinit var presenter: ImageSelectorPresenter

    private lateinit var binding: ActivityImageSelectorBinding

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @JvmField
    var selectedUri: Uri? = null


    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val imagePickerLauncher =
        registerForActivityResult(CameraContract(), ImageUriCallback(this))

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(p0: TabLayout.Tab?) {
            /* nothing happens here */
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
            /* ditto */
        }

        // Runs only for a newly selected tab, not for reselection; if no callback is stored yet,
        // nothing happens.
        override fun onTabSelected(p0: TabLayout.Tab?) {
            onTabSelectedCallback?.invoke()
        }

    }


    /**
     * An ad is shown only when one is available and the remote flag allows it; otherwise the
     * action runs at once. In the ad case the action is handed to the ad's callback instead.
     */
    override fun onBackPressed() {
        val action = FinishAndOpenHomeRunnable(this@ImageSelectorActivity)
        val ad = AppContextual.instance!!.adsHelper!!.getInterstitialAd(this)
        if (ad != null && remoteConfig.isInterstitialAdsEnabled()) {
            ad.fullScreenContentCallback = AdDismissCallback(action)
            ad.show(this)
        } else action.run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@ImageSelectorActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        this@ImageSelectorActivity.binding = ActivityImageSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivCamera.setOnClickListener(BackButtonListener(this@ImageSelectorActivity))


        // The gallery is at index 0 and the camera at index 1. The album callback relies on this
        // to jump back to page 0 and label that tab with the album path. The gallery's show-albums
        // request replaces the stored tab callback.
        val tabs = arrayOf(

            GalleryPicker(
                this@ImageSelectorActivity,
                onImageSelected = ::onMediaSelected,
                onAlbumSelected = { path ->
                    binding.viewPager.currentItem = 0
                    val tab = binding.tabs.getTabAt(0)
                    tab?.text = path
                },
                onShowAlbumsRequest = { onTabSelectedCallback = it },
            ),

            CameraPicker(
                this@ImageSelectorActivity,
                onMediaSelected = ::onMediaSelected
            ),
        ).filterNotNull()

        // The adapter has to be set before attach below, which fails on a ViewPager2 without one.
        binding.viewPager.adapter = FragmentsAdapter(fragments = tabs)

        TabLayoutMediator(
            /* tabLayout = */ binding.tabs,
            /* viewPager2 = */ binding.viewPager,
            /* strategy = */ TabConfigurator(tabs, this@ImageSelectorActivity)
        ).attach()


        binding.tabs.addOnTabSelectedListener(tabSelectedListener)

        binding.topAppBar.setNavigationOnClickListener(ToolbarNavigationListener(this@ImageSelectorActivity))

    }

    fun onMediaSelected(path: String) {
        viewModel.apply {

            BlurSessionHolder.path = path
            BlurSessionHolder.uri = path.toUri()
            val uri = Uri.fromFile(File("${path}"))
            BlurSessionHolder.uri = uri
            uri?.let {
                BlurSessionHolder.path = it.path
            }
            // The newly picked photo waits for its cut-out until processing succeeds.
            BlurSessionHolder.pendingProcessing = true
            Log.d("jejeje ", "onMediaSelected loadAndResizeBitmap ")
            val intent = Intent(this@ImageSelectorActivity, ProcessingActivity::class.java)
            // Uses false for bg and dp when the launch intent has no extras or lacks that key.
            intent.putExtra("bg", getIntent().extras?.getBoolean("bg") ?: false)
            intent.putExtra("dp", getIntent().extras?.getBoolean("dp") ?: false)
            startActivity(intent)


        }
    }


    /**
     * [FragmentStateAdapter] implementation for displaying fragments in [ImageSelectorActivity]
     *
     * @param fragments list of [ImageSelectorTab] implementations, for [FragmentsAdapter.createFragment] and [FragmentsAdapter.getItemCount]
     */
    inner class FragmentsAdapter(private val fragments: List<ImageSelectorTab>) :
        FragmentStateAdapter(this@ImageSelectorActivity) {
        /**
         * Kotlin's Lazy returns the same fragment on every call for a given tab. The value must be
         * a Fragment, or the cast throws.
         */
        override fun createFragment(position: Int): Fragment =
            fragments[position].fragmentLazy.value as Fragment

        /**
         * Equals the tab list's size, which is two here.
         */
        override fun getItemCount(): Int = fragments.size
    }

}
