/*
 * Runs the drip editing screen. onCreate takes the shared BlurSessionHolder and sends the user
 * home when its original or transparent bitmap is missing. Otherwise it paints a white backing at
 * the session image size, wires the toolbar listeners and puts a DripFragment in
 * fragmentContainer. captureView and captureViewSecond draw the laid-out views into bitmaps and
 * scale them to the session's imageWidth by imageHeight, so results match the source image rather
 * than the screen. Every exit goes through goHome, which clears the session, sometimes after an
 * interstitial ad.
 */
package com.mirator.ui.drip

import ai.prinolix.gsearch.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.AiBlurEditor.databinding.ActivityDripBinding
import com.mirator.AppContextual
import com.mirator.ui.blur.AdDismissCallback
import com.mirator.ui.drip.fragment.BackgroundFragment
import com.mirator.ui.drip.fragment.DripFragment
import com.mirator.ui.home.HomeActivity
import com.xiaopo.flying.sticker.Sticker
import javax.inject.Inject
import java.util.concurrent.CountDownLatch
import app.editor.ActionClickListener
import app.editor.BaseActivity3
import app.editor.BlurLayoutRunnable
import app.editor.BlurSessionHolder
import app.editor.DripClickListener
import app.editor.ExitClickListener
import app.editor.PrepareCaptureRunnable
import app.editor.RemoteConfig
import app.editor.ShareClickListener
import app.editor.StickerResetRunnable

class DripActivity : BaseActivity3() {
    lateinit var binding: ActivityDripBinding


    @JvmField
    var dripActivityViewModel: DripActivityViewModel? = null
    /**
     * Comes from BlurSessionHolder.obtain() in onCreate; its bitmapsModel supplies the target size
     * for both captures, and goHome clears it.
     */
    @JvmField
    var editor: BlurSessionHolder? = null
    @JvmField
    var currentColor = -1
    var dripFragment: DripFragment? = null
    var helper: BackgroundFragment? = null
    lateinit var frontalViewImage: Sticker
    @JvmField
    var drip: BitmapDrawable? = null

    @Inject
    lateinit var remoteConfiguration: RemoteConfig

    companion object {
        /**
         * The tab position that applyThemeColors treats as the drip tab being selected.
         */
        const val defaultValue = 0
    }

    /**
     * Can run off the UI thread: the capture then runs on the UI thread while the caller
     * waits for its result.
     */
    fun captureView(): Bitmap? {
        // Off the main thread, the same call is posted to the UI thread and this thread blocks on
        // the latch until it finishes. The finally block counts down even if the capture throws,
        // so the waiting caller is released either way.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            var result: Bitmap? = null
            val latch = CountDownLatch(1)
            runOnUiThread {
                try {
                    result = captureView()
                } finally {
                    latch.countDown()
                }
            }
            latch.await()
            return result
        }
        try {
            // On the UI thread, runOnUiThread runs its runnable at once, so PrepareCaptureRunnable
            // finishes before the view is measured and drawn.
            runOnUiThread(PrepareCaptureRunnable(this))
            // A view not yet measured (width or height 0) skips drawing and falls through to the
            // null return at the end.
            if (binding.relSuperView.measuredHeight > 0 && binding.relSuperView.measuredWidth > 0) {
                val createBitmap = Bitmap.createBitmap(
                    binding.relSuperView.measuredWidth,
                    binding.relSuperView.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                binding.relSuperView.layout(
                    binding.relSuperView.left,
                    binding.relSuperView.top,
                    binding.relSuperView.right,
                    binding.relSuperView.bottom
                )
                binding.relSuperView.draw(Canvas(createBitmap))
                runOnUiThread(StickerResetRunnable(this))
                // With no current sticker in stickerViewFront, the session's transparentBitmap is
                // returned as it is, and the drawn bitmap is not used.
                if (binding.stickerViewFront.currentSticker == null) {
                    return editor!!.bitmapsModel.transparentBitmap
                }
                // A mutable copy is scaled to the session size. For example, a 1080x1350 view with
                // a 2160x2700 image is scaled up by 2x.
                val con: Bitmap = createBitmap.copy(createBitmap.config, true)
                val rw = editor!!.bitmapsModel.imageWidth
                val rh = editor!!.bitmapsModel.imageHeight
                return Bitmap.createScaledBitmap(con, rw, rh, true)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            runOnUiThread(StickerResetRunnable(this))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Recycled Bitmap in Capture Bitmap"))
            e.printStackTrace()
            runOnUiThread(StickerResetRunnable(this))
        }
        return null
    }

    /**
     * The background-mode picture (drip background and body sticker) inside the image's area,
     * scaled to the session image size; null when the area is not laid out yet.
     */
    fun captureViewSecond(): Bitmap? {
        // The bitmap has the size of relSuperView. The canvas is shifted by that view's left and
        // top, so with left 40 and top 100 the point (40,100) of relSuperView2 lands at (0,0) of
        // the bitmap.
        val area = binding.relSuperView
        if (area.width <= 0 || area.height <= 0) return null
        val bitmap = Bitmap.createBitmap(area.width, area.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-area.left.toFloat(), -area.top.toFloat())
        // The flag is true only while relSuperView2 draws into the bitmap, then set back so
        // on-screen drawing keeps its normal state.
        binding.stickerViewBody.showBorderForSave = true
        binding.relSuperView2.draw(canvas)
        binding.stickerViewBody.showBorderForSave = false
        return Bitmap.createScaledBitmap(bitmap, editor!!.bitmapsModel.imageWidth, editor!!.bitmapsModel.imageHeight, true)
    }

    /**
     * Position 0 gives the drip icon and label logo_color and the background ones white. Any other
     * value swaps the two. MULTIPLY tints the icon pixels with the chosen color.
     */
    fun applyThemeColors(position: Int) {
        if (position == defaultValue) {
            binding.ivDrip.setColorFilter(
                ContextCompat.getColor(this, R.color.logo_color),
                PorterDuff.Mode.MULTIPLY
            )
            binding.tvDrip.setTextColor(resources.getColor(R.color.logo_color))

            binding.ivBackground.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            binding.tvBackground.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.ivDrip.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            binding.tvDrip.setTextColor(resources.getColor(R.color.white))

            binding.ivBackground.setColorFilter(
                ContextCompat.getColor(this, R.color.logo_color),
                PorterDuff.Mode.MULTIPLY
            )
            binding.tvBackground.setTextColor(resources.getColor(R.color.logo_color))
        }
    }

    fun showFragment(fragment: Fragment?) {
        val fragmentManager = supportFragmentManager
        // replace leaves a single fragment in the container. The fragment must not be null, or the
        // !! throws. commit is not executed at once.
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment!!).commit()
    }

    fun goHome() {
        // The shared session is cleared before HomeActivity starts, and finish removes this screen
        // from the back stack.
        editor!!.clear()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // The ad is shown only when one is loaded and remote config enables interstitials. Then
        // its dismiss callback goes home. In every other case the user goes home at once.
        val adsHelper = AppContextual.instance!!.adsHelper!!
        val interstitialAd = adsHelper.getInterstitialAd(this)
        if (interstitialAd == null) {
            goHome()
            return
        }
        if (!remoteConfiguration.isInterstitialAdsEnabled()) {
            goHome()
        } else {
            interstitialAd.fullScreenContentCallback = AdDismissCallback { goHome() }
            interstitialAd.show(this)

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDripBinding.inflate(layoutInflater)
        setContentView(binding.root)

        editor = BlurSessionHolder.obtain()
        var editorChecks = true
        // Both originalBitmap and transparentBitmap must be present. Without either one the screen
        // goes straight home.
        if (editor?.bitmapsModel?.originalBitmap == null) {
            editorChecks = false
        } else if (editor?.bitmapsModel?.transparentBitmap == null) {
            editorChecks = false
        }
        if (editorChecks) {
            // Posting delays BlurLayoutRunnable until imageViewFrontal has been through a layout
            // pass.
            binding.imageViewFrontal.post(BlurLayoutRunnable(this))
            // Bitmap.createBitmap throws on zero or negative sizes, so the backing is made only
            // when both dimensions are positive.
            if (editor?.bitmapsModel!!.imageWidth > 0 && editor?.bitmapsModel!!.imageHeight > 0) {
                val width = editor?.bitmapsModel!!.imageWidth
                val height = editor?.bitmapsModel!!.imageHeight
                // A white backing at the session image size for imageViewBack.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    width.toFloat(),
                    height.toFloat(),
                    Paint().apply { color = Color.WHITE }
                )
                binding.imageViewBack.setImageBitmap(bitmap)
            }
        } else {
            goHome()
        }
        dripActivityViewModel = ViewModelProvider(this).get(DripActivityViewModel::class.java)
        // The view model gets its session from BlurSessionHolder.obtain() rather than from the
        // editor field.
        dripActivityViewModel?.bitmapSetterRepository = BlurSessionHolder.obtain()
        // imageViewFrontal is only set when a bitmap comes back; otherwise it keeps its layout content.
        if (dripActivityViewModel!!.processBitmap(this, -1) != null) {
            binding.imageViewFrontal.setImageBitmap(dripActivityViewModel!!.processBitmap(this, -1))
        }
        binding.ivClose.setOnClickListener(ExitClickListener(this))
        binding.ivSave.setOnClickListener(ActionClickListener(this))
        binding.relBackground.setOnClickListener(DripClickListener(this))
        binding.relDrip.setOnClickListener(ShareClickListener(this))
        // The dripFragment field holds the DripFragment shown at startup.
        dripFragment = DripFragment()
        showFragment(dripFragment!!)
    }

    public override fun onResume() {
        super.onResume()
        window.addFlags(1024)
        // Fullscreen, then the navigation bar color
        window.navigationBarColor = resources.getColor(ai.prinolix.gallery.R.color.black)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }
}
