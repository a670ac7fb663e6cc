/*
 * Runs the background editing screen. On creation it checks the view model's integrity, puts the
 * session's transparent bitmap on the frontal sticker view and shows a stock BackgroundFragment,
 * or goes home when the check fails. Shared editing state lives in the BlurSessionHolder
 * singleton, which goHome clears before leaving. Each click listener created in onCreate gets this
 * activity, so the public helpers here are what those listeners can reach. captureBitmap renders
 * the image container into a new bitmap. Leaving through back press or showAdThen may first show
 * an interstitial ad, with the follow-up handed to AdDismissCallback, or runs it at once.
 */
package com.mirator.ui.background

import ai.prinolix.gallery.R
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.AiBlurEditor.databinding.ActivityBgeditBinding
import com.mirator.AppContextual
import com.mirator.ui.background.fragment.BackgroundFragment
import com.mirator.ui.background.fragment.OtherBackgroundFragment
import com.mirator.ui.background.viewmodel.BGActivityViewModel
import com.mirator.ui.blur.AdDismissCallback
import com.mirator.ui.home.HomeActivity
import com.xiaopo.flying.sticker.DrawableSticker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.editor.AppConfig
import app.editor.BGActivityClickListener
import app.editor.BackgroundClickListener
import app.editor.BaseActivity4
import app.editor.BlurSessionHolder
import app.editor.FirstTabClickListener
import app.editor.FourthTabClickListener
import app.editor.RemoteConfig
import app.editor.SecondTabClickListener
import app.editor.SeventhTabClickListener
import app.editor.SixthTabClickListener

/**
 * Hilt fills remoteConfiguration during super.onCreate, so it must not be read before that call.
 */
@AndroidEntryPoint
class BGActivity : BaseActivity4() {


    companion object {
        const val NONE = 0
    }

    // Binding
    lateinit var binding: ActivityBgeditBinding

    // Session holder
    lateinit var appSession: BlurSessionHolder

    // ViewModel
    lateinit var viewModel: BGActivityViewModel

    // Stock Fragment
    lateinit var stockFragment: BackgroundFragment

    // Effect Fragment
    lateinit var effectFragment: OtherBackgroundFragment

    // Remote Config
    @Inject
    lateinit var remoteConfiguration: RemoteConfig

    /**
     * Add transparent sticker
     */
    fun addTransparentSticker() {
        // Resetting the sticker view
        binding.stickerViewFrontal.removeAllStickers()

        // Getting the current transparent bitmap
        val bitmap = appSession.bitmapsModel.transparentBitmap

        // Transparent drawable
        val drawable = BitmapDrawable(bitmap)

        // Setting the transparent bitmap as sticker
        viewModel.frontalViewImage = DrawableSticker(drawable)
        // The new sticker is also stored in viewModel.frontalViewImage, and removeAllStickers
        // above means the view holds at most this one sticker after the call.
        binding.stickerViewFrontal.addSticker(viewModel.frontalViewImage, 1)
    }

    /**
     * Capture bitmap
     */
    fun captureBitmap(): Bitmap? {
        // Every path below resets the sticker view's capture flag to false and invalidates it, so the
        // capture state never outlives this call.
        return try {
            // Switching the sticker view into capture state while drawing
            runOnUiThread {
                binding.stickerViewFrontal.showBorderForSave = true
                binding.stickerViewFrontal.invalidate()
            }
            // Before layout the container measures zero, and Bitmap.createBitmap throws for a zero
            // width or height, so that case returns null instead.
            if (binding.relImageContainers.measuredHeight > 0 && binding.relImageContainers.measuredWidth > 0) {
                // RGB_565 uses 2 bytes per pixel and has no alpha, so a 1080x1920 container takes
                // about 4.1 MB instead of about 8.3 MB with ARGB_8888, and transparent areas come
                // out opaque.
                val b = Bitmap.createBitmap(
                    binding.relImageContainers.measuredWidth,
                    binding.relImageContainers.measuredHeight,
                    Bitmap.Config.RGB_565
                )
                val c = Canvas(b)
                // Lays the container out again at its current bounds so its children are
                // positioned before draw renders the whole view tree into b.
                binding.relImageContainers.layout(
                    binding.relImageContainers.left,
                    binding.relImageContainers.top,
                    binding.relImageContainers.right,
                    binding.relImageContainers.bottom
                )
                binding.relImageContainers.draw(c)
                runOnUiThread {
                    binding.stickerViewFrontal.showBorderForSave = false
                    binding.stickerViewFrontal.invalidate()
                }
                // copy makes a second, mutable bitmap with the same config, so the caller gets a
                // separate bitmap and memory briefly holds both.
                b.copy(b.config, true)
            } else {
                runOnUiThread {
                    binding.stickerViewFrontal.showBorderForSave = false
                    binding.stickerViewFrontal.invalidate()
                }
                null
            }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; the
            // capture then yields null instead of crashing.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            runOnUiThread {
                binding.stickerViewFrontal.showBorderForSave = false
                binding.stickerViewFrontal.invalidate()
            }
            null
        } catch (e: Exception) {
            // Other exceptions are recorded under one fixed message, so the original exception
            // only appears in the printed stack trace.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Recycled Bitmap in Capture Bitmap"))
            e.printStackTrace()
            runOnUiThread {
                binding.stickerViewFrontal.showBorderForSave = false
                binding.stickerViewFrontal.invalidate()
            }
            null
        }
    }

    /**
     * Show ad then
     */
    fun showAdThen(runnable: Runnable?) {

        // A null runnable makes the call do nothing, not even show an ad. When no interstitial is
        // available or remote config disables interstitials, the runnable runs at once on the
        // calling thread.
        if (runnable != null) {
            // Getting the interstitial ad
            val ad = AppContextual.instance!!.adsHelper!!.getInterstitialAd(this)

            // If displayable
            if (ad != null && remoteConfiguration.isInterstitialAdsEnabled()) {

                // Set callback
                ad.fullScreenContentCallback = AdDismissCallback(runnable)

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
     * The transaction is not added to the back stack, so back press reaches onBackPressed here
     * rather than popping fragments; a null fragment throws at the !!.
     */
    fun replaceFragment(fragment: Fragment?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment!!)
            .commit()
    }

    /**
     * 0 highlights tvWallpaper, 1 tvBackground, 2 tvWeb. The highlighted tab gets the black resources
     * and the other two the white ones. Any other index leaves all tabs unchanged.
     */
    fun updateTabSelection(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                binding.tvWallpaper.setTextColor(resources.getColor(R.color.black))
                binding.tvWallpaper.background = resources.getDrawable(R.drawable.ic_black_tab_backgorund)
                // White comes from the ai.prinolix.gsearch R class, while black and the tab
                // drawables come from the imported R class.
                binding.tvBackground.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.tvBackground.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
                binding.tvWeb.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.tvWeb.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
            }
            1 -> {
                binding.tvBackground.setTextColor(resources.getColor(R.color.black))
                binding.tvBackground.background = resources.getDrawable(R.drawable.ic_black_tab_backgorund)
                binding.tvWallpaper.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.tvWallpaper.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
                binding.tvWeb.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.tvWeb.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
            }
            2 -> {
                binding.tvWeb.setTextColor(resources.getColor(R.color.black))
                binding.tvWeb.background = resources.getDrawable(R.drawable.ic_black_tab_backgorund)
                binding.tvBackground.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.tvBackground.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
                binding.tvWallpaper.setTextColor(resources.getColor(ai.prinolix.gsearch.R.color.white))
                binding.tvWallpaper.background = resources.getDrawable(R.drawable.ic_white_tab_backgorund)
            }
        }
    }

    fun startActivityWithoutFinish(cls: Class<*>?) {
        Intent(this, cls).let {
            // The started activity gets the boolean extra "bg" set to true, and this activity
            // stays on the back stack beneath it.
            it.putExtra("bg", true)
            startActivity(it)
        }
    }

    fun goHome() {
        // The shared session is cleared before leaving, so the next screen does not find this
        // editing session in the singleton.
        appSession.clear()
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes this screen, so backing out of HomeActivity does not return here.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 with RESULT_OK is handled, and that case expects a non-null data
        // intent because of the !!.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val isInFocus = data!!.getBooleanExtra("in_focus", false)

            // The frontal sticker is rebuilt only when the result reports in_focus and the view
            // model still passes its integrity check; otherwise the current sticker stays.
            if (isInFocus && viewModel.checkIntegrity()) {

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
        val ad = AppContextual.instance!!.adsHelper!!.getInterstitialAd(this)

        // If displayable
        if (ad != null && remoteConfiguration.isInterstitialAdsEnabled()) {

            // Set callback
            ad.fullScreenContentCallback = AdDismissCallback { goHome() }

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
        binding = ActivityBgeditBinding.bind(rootView)

        // Setting the content view for the activity
        setContentView(binding.root)

        // Hiding the Pro button once the user has paid
        if (AppConfig.isSubscribed) binding.relPro.visibility = View.GONE

        // Getting the session holder singleton
        if (BlurSessionHolder.instance == null) {
            // The session holder is created here when no earlier screen made one, so the !! on the
            // next line finds an instance.
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        appSession = BlurSessionHolder.instance!!

        // Initializing the viewModel
        viewModel = ViewModelProvider(this).get(BGActivityViewModel::class.java)

        // If we should add a sticker while opening this activity
        if (viewModel.checkIntegrity()) {

            // Add sticker
            addTransparentSticker()

            // Sizing the image area once laid out, the background placeholder and the blurred
            // original behind the person
            viewModel.initViewModel(this)
        }

        // opening HomeActivity
        else {
            // goHome finishes the activity, but onCreate still runs on below, so listeners and the
            // stock fragment are set up on the finishing activity too.
            goHome()
        }

        // Setting the onclick listeners
        binding.tvBackground.setOnClickListener(FirstTabClickListener(this))
        // Every listener takes this activity as its only argument.
        binding.tvTransparent.setOnClickListener(SecondTabClickListener(this))
        binding.tvWallpaper.setOnClickListener(BGActivityClickListener(this))
        binding.tvWeb.setOnClickListener(FourthTabClickListener(this))
        binding.saveImageClick.setOnClickListener(
            BackgroundClickListener(
                this
            )
        )
        // For subscribers relPro is hidden above but still gets its listener.
        binding.relPro.setOnClickListener(SixthTabClickListener(this))
        binding.ivSetFocus.setOnClickListener(SeventhTabClickListener(this))


        // tvBackground starts highlighted, matching the stock fragment shown next.
        updateTabSelection(1)

        // Creating an instance of the stock fragment
        stockFragment = BackgroundFragment()
        // commit only schedules the transaction, so the fragment attaches after this point, not
        // before this line returns.
        replaceFragment(stockFragment)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * An intent delivered to this running instance with the extra "stock" set to true swaps in a
     * fresh BackgroundFragment whose arguments carry the same flag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any exception from building or committing the transaction is printed and otherwise
        // ignored.
        try {
            if (intent.getBooleanExtra("stock", false)) {
                val args = Bundle()
                args.putBoolean("stock", true)
                // This local shadows the stockFragment field, which keeps pointing at the fragment
                // made in onCreate.
                val stockFragment = BackgroundFragment()
                stockFragment.arguments = args
                supportFragmentManager.beginTransaction().replace(
                    R.id.fragmentContainer,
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
        // Applied in onResume rather than onCreate, so full-screen mode and the black navigation
        // bar are set again each time the screen returns to the foreground.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.navigationBarColor=resources.getColor(R.color.black)
    }
}
