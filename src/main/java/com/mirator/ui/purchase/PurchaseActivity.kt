/*
 * Shows a paywall screen that lays out a feature grid and an intro video, builds three plan cards
 * and then asks the payment client for one one-time product and three subscriptions, writing their
 * prices into the layout. Each card is a SkuViewHolder whose select and deselect swap backgrounds;
 * the yearly card also rewrites the continue button and badge text from the shared
 * freeTrialPeriod, which loading fills in. Click listeners get the activity and the holders, and
 * handlePurchaseResult turns a purchase result into acknowledgement, a stored subscription flag
 * and a restart at StartActivity, or into a toast. skuViewHolderList must be assigned before
 * loadSkuDetails runs, and paymentClient exists only once loading has started.
 */
package com.mirator.ui.purchase

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.PaymentFactory
import ai.prinolix.payments.extensions.getAllSku
import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroSkuDetails
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.AiBlurEditor.databinding.ActivityPurchaseBinding
import com.mirator.R
import com.mirator.ui.purchase.adapter.PremiumFeatureAdapter
import com.mirator.ui.start.StartActivity
import app.editor.AppConfig
import app.editor.ContinueClickListener
import app.editor.RestoreClickListener
import app.editor.SkuClickHandler
import app.editor.SkuClickListener
import app.editor.VideoListener
import java.time.Period
import kotlinx.coroutines.launch
import kotlin.math.ceil

class PurchaseActivity : Hilt_PurchaseActivity() {

    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Assigned only in loadSkuDetails; handlePurchaseResult reads it to acknowledge a purchase, so
     * a result arriving before loading starts throws UninitializedPropertyAccessException.
     */
    lateinit var paymentClient: PaymentClient
    /**
     * Index 0 must be the yearly card, because loadSkuDetails selects skuViewHolderList[0] when
     * the yearly price arrives.
     */
    lateinit var skuViewHolderList: List<SkuViewHolder>
    private val viewModel by viewModels<PurchaseActivityViewModel>()
    var yearlyKey = AppConfig.YearlyKey
    /**
     * Null until the store answers successfully; keyed by product id, so if two entries share an
     * id, associateBy keeps the last.
     */
    var skuDetailsMap: Map<String, VyroSkuDetails>? = null

    /**
     * Whole currency units, not micros; each starts at 0 and stays 0 if its product is missing
     * from the store answer.
     */
    private var weeklyPrice: Long? = 0
    private var yearlyPrice: Long? = 0

    companion object {
        /**
         * Shared by all instances and read by YearlyPlanViewHolder.select; empty means the default
         * trial text is shown.
         */
        @JvmField
        var freeTrialPeriod= ""
    }

    /**
     * Ties a card layout to its product id and analytics event id; the event id is a var so
     * loading can reset it.
     */
    open class SkuViewHolder(
        val parent: ConstraintLayout,
        val skuKey: String,
        var analyticsEventId: String
    ) {
        open fun select() {
            parent.background = loadDrawable(R.drawable.selected_bg)
        }

        open fun deselect() {
            parent.background = loadDrawable(R.drawable.unselected_bg)
        }

        fun loadDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(parent.context, id)
    }

    /**
     * Besides its own card, it drives the badge, the offer view and the shared continue button, so
     * another card's selection must call this deselect to put the continue text back.
     */
    class YearlyPlanViewHolder(
        parent: ConstraintLayout,
        val popularTextView: TextView,
        val continueBtnTextView:TextView,
        val specialOfferView: View,
        skuKey: String,
        analyticsEventId: String
    ) :
        SkuViewHolder(parent, skuKey, analyticsEventId) {

        override fun select() {
            super.select()
            popularTextView.background = loadDrawable(R.drawable.gold_button_shape)
            specialOfferView.background = loadDrawable(R.drawable.bg_gold_outline_shape)
            var freeTrialTime = parent.context.resources.getString(R.string._7_day_free_trial)

            if(freeTrialPeriod.isNotEmpty()) {
                // Expects ISO-8601 text: "P3D" gives days 3 and the label "3 Day " plus the trial
                // string; "P1W" parses to 7 days. Text that doesn't parse throws
                // DateTimeParseException, which the try in loadSkuDetails records when select is
                // reached from there.
                val period = Period.parse(freeTrialPeriod)
                 freeTrialTime = "${period.days} Day " + parent.resources.getString(R.string._7_day_free_trial)
            }
            continueBtnTextView.text = freeTrialTime
            popularTextView.text = freeTrialTime

        }

        /**
         * Sets the same background as the base deselect instead of calling super.
         */
        override fun deselect() {
            parent.background = loadDrawable(R.drawable.unselected_bg)
            popularTextView.background = loadDrawable(R.drawable.bg_dark_brown_shape)
            specialOfferView.background = loadDrawable(R.drawable.bg_gold_shape)
            continueBtnTextView.text = parent.context.resources.getString(R.string.text_continue)
        }
    }

    /**
     * Runs on the lifecycle coroutine, suspends in getAllSku, then either fills the price labels
     * and preselects the yearly card or closes the screen.
     */
    private suspend fun loadSkuDetails() {
        paymentClient = PaymentFactory.getClient(this)
        val oneTimePurchase = listOf(AppConfig.onetapKey)
        val subscription =
            listOf(AppConfig.WeeklyKey, AppConfig.MONTHLY_KEY, AppConfig.YearlyKey)

        when(val skuResponse = paymentClient.getAllSku(oneTimePurchase,subscription)){
            is PaymentResource.Success->{
                    val list = skuResponse.data
                    // The map iterates in the order the store returned the products, so labels are
                    // written in that order.
                    val map = list.associateBy { vyroSkuDetails -> vyroSkuDetails.sku }
                    skuDetailsMap = map

                    try {
                        skuDetailsMap!!.forEach { (key, value) ->
                            binding.apply {
                            when(key){
                                AppConfig.WeeklyKey -> {
                                    binding.weekAmount.text = value.price
                                    // Long division truncates: 4_990_000 micros becomes 4.
                                    weeklyPrice =value.priceAmountMicros/1_000_000
                                }
                                AppConfig.YearlyKey -> {
                                    binding.yearlyAmount.text = "${value.price}/Yearly"
                                    val yearlyAmount = value.priceAmountMicros/1_000_000
                                    yearlyPrice = yearlyAmount
                                    // Also truncates: a yearly price of 39 shows 3 per month,
                                    // prefixed by the currency code rather than a formatted price.
                                    val monthlyValue = yearlyAmount/12
                                    binding.perMonthAmount.text = "${value.priceCurrencyCode} $monthlyValue/Month"

                                    // Must precede select below, which reads this value to build
                                    // the trial label.
                                    freeTrialPeriod = value.freeTrialPeriod

                                    // Other cards are not deselected here; only the yearly card's
                                    // look changes.
                                    skuViewHolderList[0].apply {
                                        analyticsEventId = "IAP_12_Months_Plan"
                                            select()
                                    }

                                }
                                AppConfig.onetapKey -> {
                                    binding.lifetimeAmount.text = value.price
                                }
                            }
                          }
                        }
                        // Runs after every returned product is handled, so both prices come from
                        // the same answer.
                        if (weeklyPrice != null && yearlyPrice != null) {
                            showSavingsPercentage(weeklyPrice!!, yearlyPrice!!)
                        }
                    }catch (exception:Exception){
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                }
              is PaymentResource.Error->{
                  Toast.makeText(this, "Failed to fetch subscription", Toast.LENGTH_SHORT).show()
                  // The overridden finish adds the slide-out animation.
                  finish()
              }
             }
        }

    /**
     * Public and suspending so click handlers can pass the purchase flow's result here; every
     * non-cancel outcome shows a toast.
     */
    suspend fun handlePurchaseResult(purchaseResource: PaymentResource<VyroPurchase>) {
        when (purchaseResource) {
            is PaymentResource.Success -> {
                val purchase = purchaseResource.data
                when (purchase.purchaseState) {
                    PurchaseState.PURCHASED -> {
                        Toast.makeText(
                            this,
                            "Your purchase was successful, restart app for changes to apply",
                            Toast.LENGTH_SHORT
                        ).show()
                        //register your purchase
                        paymentClient.acknowledgePurchase(purchase)
                        // The flag is stored persistently and also set in memory, so this process
                        // sees the subscription before a restart.
                        AppConfig.saveBoolean(this, "KEY_SUBSCRIBED_VYRO", true)
                        AppConfig.isSubscribed = true
                        //relaunch from the start screen
                        startActivity(Intent(this, StartActivity::class.java))
                        // Closing after starting StartActivity leaves the user on the start
                        // screen; both calls play the same animation pair.
                        finish()
                    }

                    PurchaseState.UNSPECIFIED_STATE -> {
                        Toast.makeText(this, "Invalid purchase state", Toast.LENGTH_SHORT).show()
                    }


                    PurchaseState.PENDING -> {
                        Toast.makeText(this, "Your purchase is pending", Toast.LENGTH_SHORT).show()
                    }

                }
            }
            is PaymentResource.Error -> {
                when (purchaseResource.code) {
                    // A user cancel is silent; every other error code gets the generic failure
                    // toast.
                    PaymentResponseCode.USER_CANCELED -> {
                        //do nothing
                    }
                    else -> {
                        Toast.makeText(this, "Failed to proceed with purchase", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }


    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_up_enter, R.anim.bottom_down_enter)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.premiumRecyclerView.apply {
            // Two feature tiles per row, listed from the view model.
            layoutManager = GridLayoutManager(this@PurchaseActivity, 2)
            setHasFixedSize(true)
            adapter = PremiumFeatureAdapter(viewModel.premiumFeatures)
        }

        binding.inAppVideo.apply {
            // raw video resource id
            setup(Uri.parse("android.resource://${packageName}/2131820547"))
            setFrameVideoViewListener(VideoListener())
        }

        // Order matters: the yearly holder must stay first for the index used in loadSkuDetails.
        skuViewHolderList = listOf(
            YearlyPlanViewHolder(
                binding.yearlyPackage,
                binding.mostPopular,
                binding.continueBtn,
                binding.extraView,
                AppConfig.YearlyKey,
                "IAP_12_Months_Plan"
            ),

            SkuViewHolder(binding.weekPackage, AppConfig.WeeklyKey, "IAP_Weekly"),
            SkuViewHolder(binding.lifetimePackage, AppConfig.onetapKey, "IAP_Lifetime"),

        )
        binding.continueBtn.setOnClickListener(ContinueClickListener(this))
        binding.textView6.setOnClickListener(RestoreClickListener(this))

        // Each card gets its own handler bound to this activity and that holder.
        skuViewHolderList.forEach { skuViewHolder ->
            val skuClickHandler = SkuClickHandler(this, skuViewHolder)
            skuViewHolder.parent.setOnClickListener(SkuClickListener(skuClickHandler))
        }

        // After the plan cards exist: a store that answers at once fills them before onCreate ends.
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the store query is cancelled if the activity is
            // destroyed.
            loadSkuDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, together with the navigation bar color.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val color = ContextCompat.getColor(this, R.color.nav_color)
        window.navigationBarColor = color
    }

    /**
     * Covers every startActivity(Intent) from this activity, including the restart after a
     * purchase.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.bottom_up_enter, R.anim.bottom_down_enter)
    }

    fun showSavingsPercentage(weeklyPrice: Long, yearlyPrice: Long) {
        try {
            val weeksPerYear = 52
            // saving of the yearly plan compared to paying weekly for a year
            val percentagePerWeek = 100 - yearlyPrice.toFloat() / weeksPerYear / weeklyPrice * 100
            // ceil rounds up, turning 74.36 into 75.
            val percent = ceil(percentagePerWeek).toInt()
            binding.lifeSaveText.text = "${getString(R.string.text_save_percentage)} $percent${getString(R.string.percent_symbol)}"
        }catch (exception:Exception){
            FirebaseCrashlytics.getInstance().recordException(Exception("Cannot calculate percentage ${exception.printStackTrace()}"))
        }
    }


}
