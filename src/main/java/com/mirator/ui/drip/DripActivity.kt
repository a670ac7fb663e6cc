package com.mirator.ui.drip

import ai.prinolix.gsearch.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mirator.AppContextual
import com.mirator.ui.home.HomeActivity
import javax.inject.Inject
import app.editor.AdDismissCallback
import app.editor.ActionClickListener
import app.editor.BaseActivity3
import app.editor.BlurLayoutRunnable
import app.editor.BlurSessionHolder
import app.editor.BufferUtils
import app.editor.CaptureDrawnRunnable
import app.editor.CaptureErrorRunnable
import app.editor.DripBinding
import app.editor.DripClickListener
import app.editor.DripFragment
import app.editor.DripHelper
import app.editor.DripViewModel
import app.editor.ErrorReporter
import app.editor.ExitClickListener
import app.editor.PrepareCaptureRunnable
import app.editor.RemoteConfigHolder
import app.editor.ResultNavigator
import app.editor.ShareClickListener
import app.editor.StickerResetRunnable

class DripActivity : BaseActivity3() {
    lateinit var binding: DripBinding


    var viewModel: DripViewModel? = null
    var editor: BlurSessionHolder? = null
    var selectedIndex = -1
    var dripFragment: DripFragment? = null
    var helper: DripHelper? = null
    lateinit var resultHandler: ResultNavigator
    var backgroundDrawable: BitmapDrawable? = null

    @Inject
    lateinit var remoteConfiguration: RemoteConfigHolder

    companion object {
        const val defaultValue = 0
    }

    /**
     * Can run off the UI thread: every view change before and after drawing goes through
     * runOnUiThread.
     */
    fun captureBitmap(): Bitmap? {
        try {
            runOnUiThread(PrepareCaptureRunnable(this))
            // Bitmap.createBitmap throws on a zero width or height, so an unmeasured layout skips
            // capture and the method returns null.
            if (binding.relativeLayout1.measuredHeight > 0 && binding.relativeLayout1.measuredWidth > 0) {
                val createBitmap = Bitmap.createBitmap(
                    binding.relativeLayout1.measuredWidth,
                    binding.relativeLayout1.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                binding.relativeLayout1.layout(
                    binding.relativeLayout1.left,
                    binding.relativeLayout1.top,
                    binding.relativeLayout1.right,
                    binding.relativeLayout1.bottom
                )
                binding.relativeLayout1.draw(Canvas(createBitmap))
                runOnUiThread(CaptureDrawnRunnable(this))
                // With no current sticker the rendered capture is dropped and the session's
                // transparent bitmap is returned unchanged.
                if (binding.stickerView1.currentSticker == null) {
                    return editor!!.session.transparentBitmap
                }
                val con: Bitmap = createBitmap.copy(createBitmap.config, true)
                val rw = editor!!.session.imageWidth
                val rh = editor!!.session.imageHeight
                // The capture has the view's size, so it is scaled to the session image size; a
                // 540x960 view becomes 1080x1920 for a 1080x1920 image.
                return Bitmap.createScaledBitmap(con, rw, rh, true)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            ErrorReporter.getInstance().report(e)
            runOnUiThread(StickerResetRunnable(this))
        } catch (e: Exception) {
            // Any other exception is reported under this fixed message, not the one that was
            // caught.
            ErrorReporter.getInstance()
                .report(Exception("Recycled Bitmap in Capture Bitmap"))
            e.printStackTrace()
            runOnUiThread(CaptureErrorRunnable(this))
        }
        return null
    }

    fun applyThemeColors(position: Int) {
        // Position 0 highlights the first icon and label in logo_color; any other position
        // highlights the second.
        if (position == defaultValue) {
            binding.imageView1.setColorFilter(
                ContextCompat.getColor(this, R.color.logo_color),
                PorterDuff.Mode.MULTIPLY
            )
            binding.textView1.setTextColor(resources.getColor(R.color.logo_color))

            binding.imageView2.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            binding.textView2.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.imageView1.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            binding.textView1.setTextColor(resources.getColor(R.color.white))

            binding.imageView2.setColorFilter(
                ContextCompat.getColor(this, R.color.logo_color),
                PorterDuff.Mode.MULTIPLY
            )
            binding.textView2.setTextColor(resources.getColor(R.color.logo_color))
        }
    }

    fun showFragment(fragment: Fragment?) {
        val fragmentManager = supportFragmentManager
        // A null fragment throws here rather than clearing the container.
        fragmentManager.beginTransaction().replace(R.id.fragmentfrindstory1, fragment!!).commit()
    }

    fun goHome() {
        // The session is released before leaving; editor must be non-null here.
        editor!!.release()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        val adsHelper = AppContextual.instance!!.adsHelper!!
        val interstitialAd = adsHelper.getInterstitialAd(this)
        // Goes straight home when no interstitial is loaded or remote config disables
        // interstitials.
        if (interstitialAd == null) {
            goHome()
            return
        }
        if (!remoteConfiguration.isInterstitialAdsEnabled) {
            goHome()
        } else {
            interstitialAd.fullScreenContentCallback = AdDismissCallback(this)
            interstitialAd.show(this)

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DripBinding.inflate(layoutInflater)
        setContentView(binding.root)

        editor = BlurSessionHolder.obtain()
        var editorChecks = true
        // Editing needs both the original and the transparent bitmap; missing either sends the
        // user home.
        if (editor?.session?.originalBitmap == null) {
            editorChecks = false
        } else if (editor?.session?.transparentBitmap == null) {
            editorChecks = false
        }
        if (editorChecks) {
            binding.imageView4.post(BlurLayoutRunnable(this))
            // Guarded because createBitmap rejects sizes that are not positive.
            if (editor?.session!!.imageWidth > 0 && editor?.session!!.imageHeight > 0) {
                val width = editor?.session!!.imageWidth
                val height = editor?.session!!.imageHeight
                // A white backing at the session image size for imageView3.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    width.toFloat(),
                    height.toFloat(),
                    BufferUtils.createPaint(Color.WHITE)
                )
                binding.imageView3.setImageBitmap(bitmap)
            }
        } else {
            // finish() only schedules the close, so the setup below still runs after this call.
            goHome()
        }
        viewModel = ViewModelProvider(this).get(DripViewModel::class.java)
        viewModel?.holder = BlurSessionHolder.obtain()
        // imageView4 is only set when a bitmap comes back; otherwise it keeps its layout content.
        if (viewModel!!.loadBitmap(this, -1) != null) {
            binding.imageView4.setImageBitmap(viewModel!!.loadBitmap(this, -1))
        }
        binding.imageView5.setOnClickListener(ExitClickListener(this))
        binding.imageView6.setOnClickListener(ActionClickListener(this))
        binding.constraintLayout1.setOnClickListener(DripClickListener(this))
        binding.constraintLayout2.setOnClickListener(ShareClickListener(this))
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
