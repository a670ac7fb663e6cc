package com.mirator.ui.background

import ai.prinolix.gallery.R
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.mirator.AppContextual
import com.mirator.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.editor.ActivityBGBinding
import app.editor.BGActivityClickListener
import app.editor.BGViewModel
import app.editor.BackPressAdCallback
import app.editor.BackgroundClickListener
import app.editor.BaseActivity4
import app.editor.BlurSessionHolder
import app.editor.BlurUtils
import app.editor.ErrorReporter
import app.editor.FeatureFlags
import app.editor.FirstTabClickListener
import app.editor.FourthTabClickListener
import app.editor.ImageLoader
import app.editor.ImageTags
import app.editor.LayoutReadyListener
import app.editor.PreviewFragment
import app.editor.RemoteConfigHolder
import app.editor.ResultNavigator
import app.editor.SecondTabClickListener
import app.editor.SeventhTabClickListener
import app.editor.SixthTabClickListener
import app.editor.StockFragment

@AndroidEntryPoint
class BGActivity : BaseActivity4() {


    companion object {
        const val NONE = 0
    }

    // Binding
    lateinit var binding: ActivityBGBinding

    // Session holder
    lateinit var appSession: BlurSessionHolder

    // ViewModel
    lateinit var viewModel: BGViewModel

    // Stock Fragment
    lateinit var stockFragment: StockFragment

    // Effect Fragment
    lateinit var effectFragment: PreviewFragment

    // Remote Config
    @Inject
    lateinit var remoteConfiguration: RemoteConfigHolder

    /**
     * Add transparent sticker
     */
    fun addTransparentSticker() {
        // Resetting the sticker view
        binding.stickerView.l()

        // Getting the current transparent bitmap
        val bitmap = appSession.bitmapHolder.transparentBitmap

        // Transparent drawable
        val drawable = BitmapDrawable(bitmap)

        // Setting the transparent bitmap as sticker
        viewModel.sticker = ResultNavigator(drawable)
        binding.stickerView.a(viewModel.sticker, 1)
    }

    /**
     * Capture bitmap
     */
    fun captureBitmap(): Bitmap? {
        // Every path below resets the sticker view's z flag to false and invalidates it, so the
        // capture state never outlives this call.
        return try {
            // Switching the sticker view into capture state while drawing
            runOnUiThread {
                binding.stickerView.z = true
                binding.stickerView.invalidate()
            }
            // A view that has not been measured yet yields null instead of trying a zero-sized
            // bitmap.
            if (binding.contentLayout.measuredHeight > 0 && binding.contentLayout.measuredWidth > 0) {
                // RGB_565 has no alpha channel, so transparent areas are not kept in the capture.
                val b = Bitmap.createBitmap(
                    binding.contentLayout.measuredWidth,
                    binding.contentLayout.measuredHeight,
                    Bitmap.Config.RGB_565
                )
                val c = Canvas(b)
                // Re-laying out at the current bounds before drawing into the canvas.
                binding.contentLayout.layout(
                    binding.contentLayout.left,
                    binding.contentLayout.top,
                    binding.contentLayout.right,
                    binding.contentLayout.bottom
                )
                binding.contentLayout.draw(c)
                runOnUiThread {
                    binding.stickerView.z = false
                    binding.stickerView.invalidate()
                }
                // Returns a mutable copy in the same config.
                b.copy(b.config, true)
            } else {
                runOnUiThread {
                    binding.stickerView.z = false
                    binding.stickerView.invalidate()
                }
                null
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            ErrorReporter.getInstance().report(e)
            runOnUiThread {
                binding.stickerView.z = false
                binding.stickerView.invalidate()
            }
            null
        } catch (e: Exception) {
            ErrorReporter.getInstance()
                .report(Exception("Recycled Bitmap in Capture Bitmap"))
            e.printStackTrace()
            runOnUiThread {
                binding.stickerView.z = false
                binding.stickerView.invalidate()
            }
            null
        }
    }

    /**
     * Show ad then
     */
    fun showAdThen(runnable: Runnable?) {

        // A null runnable means no ad and no action.
        if (runnable != null) {
            // Getting the interstitial ad
            val ad = AppContextual.instance!!.adsHelper!!.getInterstitialAd(this)

            // If displayable
            if (ad != null && remoteConfiguration.isInterstitialAdsEnabled) {

                // Set callback
                ad.fullScreenContentCallback = AdDismissRunnableCallback(runnable)

                // Show the ad
                ad.show(this)

            }

            // If not displayable
            else {
                // Start the runnable
                runnable.run()

            }
        }
    }

    /**
     * A null fragment throws here.
     */
    fun replaceFragment(fragment: Fragment?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment!!)
            .commit()
    }

    /**
     * 0 highlights thirdTab, 1 firstTab, 2 fourthTab. The highlighted tab gets the black resources
     * and the other two the white ones. Any other index leaves all tabs unchanged.
     */
    fun updateTabSelection(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                binding.thirdTab.setTextColor(resources.getColor(R.color.black))
                binding.thirdTab.background = resources.getDrawable(R.drawable.ic_black_tab_backgorund)
                binding.firstTab.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.firstTab.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
                binding.fourthTab.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.fourthTab.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
            }
            1 -> {
                binding.firstTab.setTextColor(resources.getColor(R.color.black))
                binding.firstTab.background = resources.getDrawable(R.drawable.ic_black_tab_backgorund)
                binding.thirdTab.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.thirdTab.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
                binding.fourthTab.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.fourthTab.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
            }
            2 -> {
                binding.fourthTab.setTextColor(resources.getColor(R.color.black))
                binding.fourthTab.background = resources.getDrawable(R.drawable.ic_black_tab_backgorund)
                binding.firstTab.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.firstTab.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
                binding.thirdTab.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.thirdTab.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
            }
        }
    }

    fun openActivity(cls: Class<*>?) {
        Intent(this, cls).let {
            // Marks the started screen with the "bg" extra set to true.
            it.putExtra("bg", true)
            startActivity(it)
        }
    }

    fun goHome() {
        // The session is cleared before HomeActivity starts, and this activity then finishes.
        appSession.clear()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 111 with RESULT_OK is handled. An OK result without data throws on the next
        // line.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val isInFocus = data!!.getBooleanExtra("in_focus", false)

            // The sticker is re-added only when "in_focus" was true and the view model allows it.
            if (isInFocus && viewModel.shouldAddSticker()) {

                addTransparentSticker()
            }
            Log.d("jejeje ", if (isInFocus) "onActivityResult: TRUE " else "onActivityResult: FALSE ")

        }
    }

    /**
     * On back press
     */
    override fun onBackPressed() {

        // Getting the exit interstitial ad
        val ad = AppContextual.instance!!.adsHelper!!.getExitInterstitialAd(this)

        // If displayable
        if (ad != null && remoteConfiguration.isInterstitialAdsEnabled) {

            // Set callback
            ad.fullScreenContentCallback = BackPressAdCallback(this)

            // Show the ad
            ad.show(this)
        }

        // If not displayable
        else {

            // Go back to the home
            goHome()

        }
    }

    /**
     * When activity is created
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating the layout and binding its views; a missing view throws
        val rootView = layoutInflater.inflate(2131558428, null, false)
        // A missing view throws, with its resource name in the message.
        fun <T : View> requireView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        val rootLayout = rootView as android.widget.RelativeLayout
        binding = ActivityBGBinding(
            rootLayout,
            requireView(2131361901),
            requireView(2131361936),
            requireView(2131362079),
            requireView(R.id.containerLayout),
            rootLayout,
            requireView(2131362170),
            requireView(2131362174),
            requireView(2131362199),
            requireView(2131362259),
            requireView(2131362262),
            requireView(2131362322),
            requireView(2131362599),
            requireView(2131362603),
            requireView(2131362604),
            requireView(2131362605),
            requireView(2131362606),
            requireView(2131362632),
            requireView(2131362633),
            requireView(2131362634),
            requireView(2131362636),
            requireView(2131362671),
            requireView(org.pytorch.R.id.scrollView),
            requireView(2131362763),
            requireView(2131362764),
            requireView(2131362867),
            requireView(2131362868),
            requireView(2131362882),
            requireView(2131362885),
            requireView(2131362886)
        )

        // Setting the content view for the activity
        setContentView(binding.root)

        // Hiding the sixth tab when the feature flag is set
        if (FeatureFlags.hideSixthTab) binding.sixthTab.visibility = View.GONE

        // Getting the session holder singleton
        if (BlurSessionHolder.instance == null) {
            // The session holder is a shared singleton, created on first use and reused
            // afterwards.
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        appSession = BlurSessionHolder.instance!!

        // Initializing the viewModel
        viewModel = ViewModelProvider(this).get(BGViewModel::class.java)

        // If we should add a sticker while opening this activity
        if (viewModel.shouldAddSticker()) {

            // Add sticker
            addTransparentSticker()

            // Adding ViewTreeObserver
            binding.contentLayout.viewTreeObserver
                .addOnGlobalLayoutListener(LayoutReadyListener(viewModel, this))

            // Loading an image into the preview
            binding.previewImage.visibility = View.INVISIBLE
            ImageLoader.with(this)
                .placeholder(R.drawable.shape_grey_button)
                .into(binding.previewImage)

            // Creating the blur image
            binding.blurredImage.let { blurredImage ->
                View(this).tag = ImageTags.TAG
                val originalBitmap = viewModel.sessionHolder.bitmapHolder.originalBitmap
                // Scaling to a fixed 300×300 ignores the original aspect ratio.
                val scale = Bitmap.createScaledBitmap(
                    originalBitmap,
                    300, 300,
                    true
                )
                var bgimage: Bitmap? = null

                val width = scale.width
                val height = scale.height
                val res: Resources = resources
                // With the fixed 300 size this gives a 20×20 overlay (300 / 15).
                val scaledWidth = width / 15
                val scaledHeight = height / 15
                val overlay = if (scaledWidth == 0 || scaledHeight == 0) {
                    null
                } else {
                    Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                }
                overlay?.let {
                    var blurBitmap = it
                    val canvas = Canvas(blurBitmap)
                    val scaleFactor = 1 / 15f
                    // Scaling the canvas by 1/15 makes the 300-pixel bitmap fit the 20-pixel
                    // overlay.
                    canvas.scale(scaleFactor, scaleFactor)
                    val paint = Paint().apply {
                        flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                        // With a fully transparent colour, SRC_ATOP leaves the drawn pixels
                        // unchanged.
                        colorFilter = PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP)
                    }
                    canvas.drawBitmap(scale, 0f, 0f, paint)
                    // Blurring the small bitmap with radius 7. If the RenderScript path throws,
                    // blurCopy produces the blurred bitmap instead.
                    try {
                        BlurUtils.blurInPlace(this, blurBitmap, 7)
                    } catch (e: RSRuntimeException) {
                        blurBitmap = BlurUtils.blurCopy(blurBitmap, 7, true)
                    }
                    // Scaled back up to 300×300. blurBitmap is recycled only after this copy,
                    // since it is the source.
                    bgimage = Bitmap.createScaledBitmap(blurBitmap, width, height, true)
                    blurBitmap.recycle()

                }
                // bgimage stays null when no overlay was made.
                val drawable = BitmapDrawable(res, bgimage)
                System.currentTimeMillis()
                // Falling back to drawing the drawable when it holds no bitmap
                val blurredBitmap = drawable.bitmap ?: run {
                    // Without a positive intrinsic size, a 1×1 bitmap is drawn instead.
                    val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    }
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }
                blurredImage.setImageBitmap(blurredBitmap)

            }
        }

        // opening HomeActivity
        else {
            // finish() does not end onCreate, so the listeners and fragment below are still set
            // up.
            goHome()
        }

        // Setting the onclick listeners
        binding.firstTab.setOnClickListener(FirstTabClickListener(this))
        binding.secondTab.setOnClickListener(SecondTabClickListener(this))
        binding.thirdTab.setOnClickListener(BGActivityClickListener(this))
        binding.fourthTab.setOnClickListener(FourthTabClickListener(this))
        binding.backgroundView.setOnClickListener(
            BackgroundClickListener(
                this
            )
        )
        binding.sixthTab.setOnClickListener(SixthTabClickListener(this))
        binding.seventhTab.setOnClickListener(SeventhTabClickListener(this))


        // firstTab starts highlighted, matching the stock fragment shown next.
        updateTabSelection(1)

        // Creating an instance of the stock fragment
        stockFragment = StockFragment()
        replaceFragment(stockFragment)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // A "stock" extra swaps in a fresh StockFragment carrying the same flag. Failures are
            // printed and ignored.
            if (intent.getBooleanExtra("stock", false)) {
                val args = Bundle()
                args.putBoolean("stock", true)
                val stockFragment = StockFragment()
                stockFragment.arguments = args
                supportFragmentManager.beginTransaction().replace(
                    R.id.containerLayout,
                    stockFragment
                ).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Full screen and the black navigation bar are reapplied on every resume.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.navigationBarColor=resources.getColor(R.color.black)
    }
}
