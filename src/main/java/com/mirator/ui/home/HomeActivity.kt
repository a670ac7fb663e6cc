/*
 * Runs the app's home screen: it inflates the layout, wires the panel buttons to listener objects,
 * fills the shared PresetLists groups and starts a consent-status update. Tapping a panel can lead
 * to showInterstitial, which shows an interstitial ad when remote config allows it. Once the ad is
 * dismissed or fails to show, or when there is no ad, launchImageSelector opens
 * ImageSelectorActivity and closes this screen. Back presses open an exit dialog instead of
 * leaving, and finish and startActivity both play the same custom transition.
 */
package com.mirator.ui.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mirator.AppContextual
import com.mirator.R
import com.mirator.AiBlurEditor.databinding.ActivityHomeBinding
import com.mirator.ui.selector.ImageSelectorActivity
import javax.inject.Inject
import app.editor.AppConfig
import app.editor.BackgroundClickListener2
import app.editor.BlurSessionHolder
import app.editor.CloseClickListener
import app.editor.ConsentUpdateFailure
import app.editor.ConsentUpdateListener
import app.editor.DialogDismissListener
import app.editor.ExitClickListener
import app.editor.LongClickBlocker
import app.editor.MainPanelClickListener
import app.editor.PanelClickListener
import app.editor.PresetLists
import app.editor.RemoteConfig
import lifecycle.callbacks.ResumeCallback
import lifecycle.callbacks._0up

/**
 * Hilt_HomeActivity is the Hilt-generated base; it performs field injection during super.onCreate.
 */
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes.
     */
    lateinit var viewModel: HomeActivityViewModel
    lateinit var binding: ActivityHomeBinding

    /**
     * Assigned in onCreate just before requestConsentInfoUpdate; being lateinit, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation
    lateinit var consentForm: ConsentForm

    /**
     * Injected during super.onCreate, so showInterstitial must not run before onCreate has
     * started.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun finish() {
        super.finish()
        // Custom exit animation
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_right)
    }

    /**
     * Exactly one path opens the selector: the ad callback does it on dismissal or show failure,
     * and otherwise it is called directly when the flag is off or no ad is returned.
     */
    fun showInterstitial(option: String) {
        val remoteInterstitialAds =
            remoteConfig.config.getValue("interstitial_ads_on_home").let { it.asBoolean() }

        if (remoteInterstitialAds) {
            var mInterstitialAd: InterstitialAd? = null
            // A null AppContextual instance or adsHelper yields null here, which falls through to
            // opening the selector without an ad.
            mInterstitialAd = AppContextual.instance?.adsHelper?.getInterstitialAd(this)
            if (mInterstitialAd != null) {
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            launchImageSelector(option)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            launchImageSelector(option)
                        }

                        // Nothing happens when the ad appears; navigation waits for dismissal.
                        override fun onAdShowedFullScreenContent() {

                        }
                    }
                mInterstitialAd.show(this)
            } else {
                launchImageSelector(option)
            }
        } else {
            launchImageSelector(option)
        }
    }

    //Show Image Selector
    fun launchImageSelector(option: String) {
        // "bg" sets only the bg extra and "dp" only the dp extra; any other option sends both as
        // false.
        val isConsent = option == "bg"
        val isRemove = option == "dp"

        val intent = Intent(this, ImageSelectorActivity::class.java)

        intent.putExtra("bg", isConsent)
        intent.putExtra("dp", isRemove)
        // This finish and the startActivity below both go through this class's overrides, so the
        // transition pair is applied after each call.
        finish()
        startActivity(intent)
    }

    /**
     * super is not called, so Back never closes the screen directly; only the dialog's buttons
     * act.
     */
    override fun onBackPressed() {
        // Showing a dialog on a finishing or destroyed activity has no valid window and would
        // throw, so Back does nothing then.
        if (!isFinishing && !isDestroyed) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.app_exit)
            dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The transparent window background lets only the app_exit layout's own shape show
            // around the full-width dialog.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val no = dialog.findViewById<RelativeLayout>(R.id.dialogExitLayoutNo)
            val exit = dialog.findViewById<RelativeLayout>(R.id.dialogExitLayoutYes)

            no.setOnClickListener(
                DialogDismissListener(dialog)
            )
            exit.setOnClickListener(
                ExitClickListener(this)
            )

            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (AppConfig.isSubscribed) {
            binding.ivPro.visibility = View.GONE
        }
        val smallNativeAdView = findViewById<NativeAdView>(R.id.small_native_ad_view)
        viewModel = ViewModelProvider(this)[HomeActivityViewModel::class.java]
        viewModel.let {
            // Creates the shared session holder only if none exists, so a recreated activity keeps
            // the existing one.
            if (BlurSessionHolder.instance == null) {
                BlurSessionHolder.instance = BlurSessionHolder()
            }
        }

        // Register the preset indices of each group
        PresetLists.group1.add(2)
        // Values are appended to the shared groups on every onCreate; nothing in this method
        // clears them first.
        PresetLists.group1.add(5)
        PresetLists.group2.add(4)
        PresetLists.group2.add(6)
        PresetLists.group2.add(8)
        PresetLists.group2.add(9)
        PresetLists.group2.add(13)
        PresetLists.group3.add(4)
        PresetLists.group3.add(9)
        PresetLists.group3.add(12)
        PresetLists.group4.add(4)
        PresetLists.group5.add(2)
        PresetLists.group5.add(9)
        PresetLists.group5.add(10)
        PresetLists.group6.add(2)
        PresetLists.group6.add(4)
        PresetLists.group6.add(7)
        PresetLists.group7.add(2)
        PresetLists.group7.add(9)
        PresetLists.group8.add(5)
        PresetLists.group8.add(9)
        PresetLists.group8.add(15)
        PresetLists.group8.add(20)
        PresetLists.group8.add(21)
        PresetLists.group8.add(25)
        PresetLists.group8.add(29)
        PresetLists.group8.add(35)
        PresetLists.group8.add(39)
        PresetLists.group8.add(40)
        PresetLists.group9.add(1)
        PresetLists.group9.add(4)
        PresetLists.group9.add(6)
        PresetLists.group9.add(7)
        PresetLists.group10.add(2)
        PresetLists.group10.add(6)
        binding.relPhoto.setOnClickListener(MainPanelClickListener(this))
        binding.relPhoto.setOnLongClickListener(LongClickBlocker)
        binding.ivPro.setOnClickListener(CloseClickListener(this))
        binding.dripEffect.setOnClickListener(PanelClickListener(this))
        binding.bgEffect.setOnClickListener(BackgroundClickListener2(this))

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Results arrive asynchronously: ConsentUpdateListener receives this activity on success
        // and ConsentUpdateFailure handles errors.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentUpdateListener(this),
            ConsentUpdateFailure
        )

        Log.d("jeje_main_z", "HomeActivity")


    }

    override fun onResume() {
        // Both resume hooks run before super.onResume, and the fullscreen flag is then added again
        // on each resume.
        _0up.up(this)
        ResumeCallback.onResume(this)

        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Every launch from this screen, including the image selector, plays the same no_change and
     * slide_out_right pair as finish.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Custom entry animation
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_right)
    }

}
