/*
 * Hosts a photo editing screen that shows the session's original photo over a heavily blurred copy
 * and swaps one tool fragment at a time into a single container. onCreate takes the shared
 * BlurSessionHolder, checks the view model, fills both image views, builds the horizontal tool
 * strip and opens tool 0. openFeature removes every tool fragment it has created, hides the shared
 * controls and shows the new tool. setConfigVisible and setGlobalSeekbarListener bring back and
 * wire the seek bar afterwards. Interstitial ads are shown before leaving the screen and,
 * optionally, when a tool is picked; the follow-up step runs whether the ad shows, fails or is
 * skipped.
 */
package com.mirator.ui.blur

import ai.prinolix.gallery.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.renderscript.RSRuntimeException
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirator.AiBlurEditor.databinding.ActivityEditBinding
import com.mirator.AppContextual
import com.mirator.ui.blur.adapter.FeaturesAdapter
import com.mirator.ui.blur.fragment.AdjustmentFragment
import com.mirator.ui.blur.fragment.BlurFragment
import com.mirator.ui.blur.fragment.BokehFragment
import com.mirator.ui.blur.fragment.FilterFragment
import com.mirator.ui.blur.fragment.OverlayFragment
import com.mirator.ui.blur.fragment.RelightFragment
import com.mirator.ui.blur.fragment.SnowFragment
import com.mirator.ui.blur.viewmodel.EditActivityViewModel
import com.mirator.ui.home.HomeActivity
import com.warkiz.widget.OnSeekChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.editor.BaseActivity
import app.editor.BlurSessionHolder
import app.editor.BlurUtils
import app.editor.RemoteConfig
import app.editor.ShapeConfig
import jp.wasabeef.blurry.Blurry

@AndroidEntryPoint
class BlurActivity : BaseActivity() {

    lateinit var binding: ActivityEditBinding
    /**
     * Points at the process-wide BlurSessionHolder.instance once onCreate runs; its bitmapsModel
     * carries the original and edited bitmaps.
     */
    var blurSession: BlurSessionHolder? = null
    lateinit var viewModel: EditActivityViewModel
    lateinit var adapter: FeaturesAdapter
    /**
     * Each tool field keeps the last instance openFeature created, so the next openFeature call
     * can remove it; a field stays non-null after its fragment is removed.
     */
    var blurFragment: BlurFragment? = null
    var bokehFragment: BokehFragment? = null
    var relightFragment: RelightFragment? = null
    var snowFragment: SnowFragment? = null
    var overlayFragment: OverlayFragment? = null
    var filterFragment: FilterFragment? = null
    var adjustmentFragment: AdjustmentFragment? = null
    /**
     * Set to true by the first setConfigVisible call and never set back to false in this class.
     */
    var sessionStarted = false

    @Inject lateinit var remoteConfiguration: RemoteConfig

    // ─── Interface ────────────────────────────────────────────────────────────

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    // ─── Ad Helpers ───────────────────────────────────────────────────────────

    fun showAdThen(then: Runnable) {
        // The follow-up runs at once when no interstitial is loaded or remote config turns
        // interstitials off. Otherwise AdDismissCallback runs it after the ad is dismissed or
        // fails to show.
        val ad = AppContextual.instance!!.adsHelper!!.getInterstitialAd(this)
        if (ad == null || !remoteConfiguration.isInterstitialAdsEnabled()) {
            then.run()
            return
        }
        ad.fullScreenContentCallback = AdDismissCallback(then)
        ad.show(this)
    }

    // ─── Fragment Helpers ─────────────────────────────────────────────────────

    fun removeFragment(fragment: Fragment?) {
        // Null fields belong to tools never opened and are skipped. Any exception from the
        // transaction is printed and swallowed, so the remaining removals still run.
        if (fragment == null) return
        try {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFragment(fragment: Fragment?) {
        // Replacing in fragmentContainer drops whatever fragment is already there.
        // commitAllowingStateLoss lets the swap commit even after the activity's state is saved.
        // The fragment passed in must be non-null.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment!!)
            .commitAllowingStateLoss()
    }

    // ─── Tool Selection ───────────────────────────────────────────────────────

    fun openFeature(toolId: Int, showAd: Boolean) {
        if (showAd) {
            // Scrolls the tool strip two items past the chosen index, so tool 3 brings position 5
            // into view. The initial call from onCreate passes false and skips this.
            binding.featuresRecycler.scrollToPosition(toolId + 2)
        }

        // Remove all existing fragments before showing the new one
        removeFragment(blurFragment)
        removeFragment(bokehFragment)
        removeFragment(relightFragment)
        removeFragment(snowFragment)
        removeFragment(overlayFragment)
        removeFragment(filterFragment)
        removeFragment(adjustmentFragment)

        // Controls start hidden for every tool; setConfigVisible makes the seek bar and compare button
        // visible again.
        binding.globalSeekbar.visibility = View.GONE
        binding.ivCompare.visibility = View.GONE
        binding.userFocus.visibility = View.GONE

        // Indexes 0 to 6 map to blur, bokeh, relight, snow, overlay, filter and adjustment; any
        // other value leaves the container empty after the removals.
        when (toolId) {
            0 -> { blurFragment = BlurFragment(); showFragment(blurFragment!!) }
            1 -> { bokehFragment = BokehFragment(); showFragment(bokehFragment!!) }
            2 -> { relightFragment = RelightFragment(); showFragment(relightFragment!!) }
            3 -> { snowFragment = SnowFragment(); showFragment(snowFragment!!) }
            4 -> { overlayFragment = OverlayFragment(); showFragment(overlayFragment!!) }
            5 -> { filterFragment = FilterFragment(); showFragment(filterFragment!!) }
            6 -> { adjustmentFragment = AdjustmentFragment(); showFragment(adjustmentFragment!!) }
        }

        if (showAd) {
            // Same ad flow as showAdThen, with an empty follow-up because the new tool is already
            // showing; the early return here only skips the ad.
            val then = Runnable {}
            val ad = AppContextual.instance!!.adsHelper!!.getInterstitialAd(this)
            if (ad == null || !remoteConfiguration.isInterstitialAdsEnabled()) {
                then.run()
                return
            }
            ad.fullScreenContentCallback = AdDismissCallback(then)
            ad.show(this)
        }
    }

    // ─── UI Helpers ───────────────────────────────────────────────────────────

    fun setConfigVisible() {
        if (!sessionStarted) sessionStarted = true
        binding.globalSeekbar.visibility = View.VISIBLE
        binding.ivCompare.visibility = View.VISIBLE
    }

    /**
     * The seek bar takes its max as a float, so a tool asking for 100 gets 100f. The listener
     * replaces any one set by the previously open tool and must not be null.
     */
    fun setGlobalSeekbarListener(listener: OnSeekChangeListener?, maxProgress: Int) {
        binding.globalSeekbar.max = maxProgress.toFloat()
        binding.globalSeekbar.setOnSeekChangeListener(listener!!)
    }

    fun startActivityWithoutFinish(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 111 is handled; a missing "in_focus" extra
        // counts as false, and nothing is reapplied.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            val now = data!!.getBooleanExtra("in_focus", false)
            if (now) {
                // BlurFragment reruns its last style; before any click there is nothing to reapply.
                blurFragment!!.onFocusApply()
            }
            Log.d("jejeje ", if (now) "onActivityResult: TRUE " else "onActivityResult: FALSE ")
        }
    }

    override fun onBackPressed() {
        // Leaving the screen waits for the interstitial. A FinishRunnable built on this activity
        // is handed to showAdThen, so it runs after the ad closes, fails or is skipped.
        showAdThen(FinishRunnable(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The session holder is created lazily and then shared, so bitmaps set up elsewhere in the
        // same process are what this screen reads.
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        blurSession = BlurSessionHolder.instance

        viewModel = ViewModelProvider(this)[EditActivityViewModel::class.java]

        // When the check fails, the session is cleared, the user is sent to HomeActivity and this
        // activity is finished.
        if (viewModel.checkIntegrity()) {
            // Edits start from the photo itself: the filter and adjustment tabs work on the edited
            // bitmap, and cancel shows it again.
            blurSession!!.bitmapsModel.editedBitmap = blurSession!!.bitmapsModel.originalBitmap

            binding.imageView1.setImageBitmap(blurSession!!.bitmapsModel.originalBitmap)

            // Load blurred overlay into previewImage
            val tagView = View(this)
            tagView.tag = Blurry::class.java.simpleName

            val src = blurSession!!.bitmapsModel.originalBitmap!!
            val w = src.width
            val h = src.height
            val resources = resources

            var result: Bitmap? = null
            // The overlay is the photo shrunk 30 times, blurred with radius 10 and stretched back.
            // A 1200 by 900 photo becomes a 40 by 30 bitmap and returns to 1200 by 900. If either
            // side is under 30 pixels, the division gives 0, no overlay is made and result stays
            // null.
            if (!intArrayOf(w / 30, h / 30).any { it == 0 }) {
                var overlay = Bitmap.createBitmap(w / 30, h / 30, Bitmap.Config.ARGB_8888)
                val tmp = Canvas(overlay)
                // Scaling the canvas by 1/30 makes drawing the full-size photo at the origin fill
                // the small bitmap exactly.
                tmp.scale(1f / 30, 1f / 30)
                val paint = Paint().apply {
                    flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
                }
                tmp.drawBitmap(src, 0f, 0f, paint)
                try {
                    BlurUtils.renderScriptBlur(this, overlay, 30 / 3)
                } catch (e: RSRuntimeException) {
                    // If RenderScript throws RSRuntimeException, fastBlur with the same radius
                    // produces the blurred overlay instead.
                    overlay = BlurUtils.fastBlur(overlay, 30 / 3, true)
                }
                result = Bitmap.createScaledBitmap(overlay, w, h, true)
                // The small bitmap is recycled because only the scaled-up copy is kept.
                overlay.recycle()
            }
            val drawable = BitmapDrawable(resources, result)
            System.currentTimeMillis()
            // When result is null, the drawable holds no bitmap. It is then drawn into a new
            // bitmap of its intrinsic size, or a 1 by 1 bitmap when that size is not positive.
            val bitmap = if (drawable.bitmap != null) {
                drawable.bitmap
            } else {
                val bmp = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(bmp)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bmp
            }
            binding.wholeViewLayout.setImageBitmap(bitmap)

        } else {
            blurSession!!.clear()
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        // Setup RecyclerView
        val icons = ShapeConfig.thumbnailIcons
        val labels = ShapeConfig.thumbnailTitles
        adapter = FeaturesAdapter(this, icons, labels)
        binding.featuresRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.featuresRecycler.setHasFixedSize(true)
        binding.featuresRecycler.adapter = adapter

        binding.ivCompare.setOnClickListener {}
        // The compare button reacts to touches through TouchListener; the empty click handler
        // above still marks the view clickable.
        binding.ivCompare.setOnTouchListener(TouchListener(this))
        binding.tvSave.setOnClickListener(SaveClickListener(this))
        binding.ivSetFocus.setOnClickListener(ApplyClickListener(this))
        binding.ivClose.setOnClickListener(ToolbarClickListener(this))
        binding.tvReset.setOnClickListener(ResetClickListener(this))

        // Every launch opens the blur tool first, without scrolling the strip or showing an ad.
        openFeature(0, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied each time the activity returns to the foreground, so the screen is full-screen
        // again with a black navigation bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.navigationBarColor = resources.getColor(R.color.black)
    }
}
