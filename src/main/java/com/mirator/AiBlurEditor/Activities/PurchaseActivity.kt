/*
 * Runs the premium purchase screen: it loads store prices for one lifetime product and three
 * subscriptions, shows them on three package cards, and starts a purchase when a card is tapped a
 * second time. In onCreate a coroutine runs fetchSubscriptions, which creates paymentClient and
 * fills skuDetailsMap, the prices and the trial period. The purchase path reads that shared state,
 * so it needs fetchSubscriptions to have succeeded first. Tapping a card calls onPackageSelected,
 * which either moves the highlight through setSelected or, on a repeat tap, hands the result of
 * the store's purchase flow to handlePurchaseResult.
 */
package com.mirator.AiBlurEditor.Activities

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.PaymentFactory
import ai.prinolix.payments.extensions.getAllSku
import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroSkuDetails
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.mirator.AiBlurEditor.R
import java.time.Period
import kotlin.math.ceil
import kotlinx.coroutines.launch
import caldator.ActivityPurchaseBinding
import caldator.AppConstants.SKU_LIFETIME
import caldator.AppConstants.SKU_MONTHLY
import caldator.AppConstants.SKU_WEEKLY
import caldator.AppConstants.SKU_YEARLY
import caldator.AppConstants.isSubscribed
import caldator.AppConstants.putBoolean
import caldator.BaseActivity
import caldator.ColorConstants
import caldator.ContinueButtonClickListener
import caldator.ContinueWrapperClickListener
import caldator.CrashReporter
import caldator.LifetimePackageClickListener
import caldator.PremiumFeature
import caldator.PremiumFeatureAdapter
import caldator.PurchaseViewModel
import caldator.VideoListener
import caldator.WeekPackageClickListener
import caldator.YearlyPackageClickListener
import caldator.showToast

class PurchaseActivity : BaseActivity() {


    lateinit var binding: ActivityPurchaseBinding
    private lateinit var purchaseViewModel: PurchaseViewModel
    private lateinit var paymentClient: PaymentClient
    /**
     * Maps SKU id to its details and stays null until fetchSubscriptions succeeds, so a purchase
     * tapped before then does nothing.
     */
    private var skuDetailsMap: Map<String, VyroSkuDetails>? = null

    /**
     * Starts as the yearly card (set at the end of onCreate) and is read by onPackageSelected
     * before it is first reassigned.
     */
    lateinit var selectedView: View
    private var selectedSkuType: String = SKU_YEARLY
    /**
     * Whole currency units taken from the store's micro-amounts. Both prices start at 0 until the
     * store answers.
     */
    private var monthlyPrice: Long? = INITIAL_VALUE.toLong()
    private var yearlyPrice: Long? = monthlyPrice
    /**
     * An ISO-8601 period string from the yearly SKU. It stays empty until the store returns one,
     * and setSelected checks for that before parsing.
     */
    private var freeTrialPeriod: String = ""
    private fun showYearlySavings(weeklyAmount: Long, yearlyAmount: Long) {
        try {
            // The division by 52 is on Longs and drops the fraction before the float math. For
            // example, weeklyAmount 3 and yearlyAmount 100 give 100/52 = 1, then 1/3·100 ≈ 33.3,
            // and 100 − 33.3 rounds up to 67.
            val percent = ceil(100f - (yearlyAmount / 52).toFloat() / weeklyAmount * 100)
                .toFloat()
            val percentage = percent.toInt()
            binding.saveText.text = "${getString(R.string.save)} $percentage${getString(R.string.annually)}"
        } catch (e: Exception) {
            CrashReporter.instance().logException(Exception("Cannot calculate percentage ${e.printStackTrace()}"))
        }
    }

    /**
     * Keeps one highlighted card. A tap on another card moves the highlight and records its SKU
     * type, and only a repeat tap starts billing.
     */
    fun onPackageSelected(v: View, skuType: String) {

        if (selectedView.id == v.id) {
            // A second tap on the selected package starts the purchase
            lifecycleScope.launch {
                // Returns without a message if the store data has not loaded or does not contain
                // the selected SKU.
                val skuDetails = skuDetailsMap?.get(selectedSkuType) ?: return@launch
                val result = paymentClient.launchPurchaseFlow(this@PurchaseActivity, skuDetails)
                handlePurchaseResult(this@PurchaseActivity, result)
            }
        } else {


            // The yearly card also owns the duration label and the extra view, so deselecting it
            // resets those backgrounds as well as the card's own.
            if (selectedView.id == R.id.yearly_package) {

                selectedView.background = ColorConstants.DEFAULT.let { it1 ->
                    getDrawable(R.drawable.package_life_un_selected_bg)
                }

                binding.yearlyDuration.background = getDrawable(R.drawable.package_text_un_selected_bg)
                binding.extraView.background = getDrawable(R.drawable.package_extras_un_bg)
            } else {
                selectedView.background = ColorConstants.DEFAULT.let { it1 ->
                    getDrawable(R.drawable.package_life_un_selected_bg)
                }
            }

            this.selectedView = v
            // setSelected runs before selectedSkuType changes, but it reads only the view, so the
            // order does not affect it.
            this.setSelected(selectedView)
            this.selectedSkuType = skuType
        }
    }

    override fun finish() {
        super.finish()
        // Adds the custom exit animation to every finish, including the ones called from
        // fetchSubscriptions and handlePurchaseResult.
        overridePendingTransition(R.anim.fadin_animation, R.anim.anim_slide_down)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This coroutine creates paymentClient, so the purchase path on a card tap depends on it
        // having run first.
        lifecycleScope.launch {
            fetchSubscriptions(this@PurchaseActivity)
        }
        purchaseViewModel = ViewModelProvider(this).get(PurchaseViewModel::class.java)
        val layoutManager = GridLayoutManager(this, 2)
        binding.premiumRecyclerView.layoutManager = layoutManager
        binding.premiumRecyclerView.setHasFixedSize(true)
        val items = mutableListOf<PremiumFeature>()
        items.add(PremiumFeature(resources.getString(R.string.remove_ads)))
        items.add(PremiumFeature(resources.getString(R.string.high_quality)))
        items.add(PremiumFeature(resources.getString(R.string.unlimited_features)))
        items.add(PremiumFeature(resources.getString(R.string.effects1000)))
        binding.premiumRecyclerView.adapter = PremiumFeatureAdapter(items)
        // Points the header video at a raw resource bundled in the app package.
        val uriPath = "android.resource://$packageName/${R.raw.final_blur}"
        val uri = Uri.parse(uriPath)
        binding.inAppVideo.setup(uri)
        binding.inAppVideo.setFrameVideoViewListener(VideoListener())
        binding.continueWrapper.setOnClickListener(ContinueWrapperClickListener(this))
        binding.continueBtn.setOnClickListener(ContinueButtonClickListener(this))
        binding.lifetimePackage.setOnClickListener(LifetimePackageClickListener(this))
        binding.yearlyPackage.setOnClickListener(YearlyPackageClickListener(this))
        binding.weekPackage.setOnClickListener(WeekPackageClickListener(this))
        // Sets the yearly card as the default selection to match selectedSkuType's initial
        // SKU_YEARLY. Click listeners attached above read this field, so it must be set before any
        // tap arrives.
        selectedView = binding.yearlyPackage
    }

    override fun onResume() {
        super.onResume()
        // The flag is added again on every resume and is never cleared in this activity.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Highlights the given card and updates the shared labels. Only the yearly branch sets the
     * trial text, and the other branches restore the white text and the plain "continue" label.
     */
    fun setSelected(view: View) {
        if (view.id == R.id.yearly_package) {
            binding.mostPopular.visibility = View.VISIBLE
            view.background =
                ColorConstants.DEFAULT.let { it1 ->
                    getDrawable(R.drawable.package_life_selected_bg)
                }
            binding.yearlyDuration.background = getDrawable(R.drawable.package_text_selected)
            binding.extraView.background = getDrawable(R.drawable.package_extras_bg)
            var remainFreeTrialDays: String
            remainFreeTrialDays = if (freeTrialPeriod.isNotEmpty()) {
                // Period.parse reads ISO-8601 such as "P7D" (days 7) or "P1W" (weeks become 7
                // days). It fails on malformed text. `days` is only the day part, so a period like
                // "P1M" shows 0.
                val period = Period.parse(freeTrialPeriod)
                "${period.days} Day ${resources.getString(R.string._7_day_free_trial)}"
            } else {
                " Day ${resources.getString(R.string._7_day_free_trial)}"
            }
            binding.yearlyDuration.text = remainFreeTrialDays
            binding.continueBtn.text = remainFreeTrialDays
        } else {
            if (view.id == R.id.lifetime_package) {
                binding.mostPopular.visibility = View.GONE
            } else {
                binding.mostPopular.visibility = View.VISIBLE
            }
            binding.yearlyDuration.setTextColor(ColorConstants.DEFAULT.let { it1 ->
                getColor(
                    R.color.white
                )
            })
            binding.saveText.setTextColor(ColorConstants.DEFAULT.let { it1 ->
                getColor(
                    R.color.white
                )
            })
            binding.continueBtn.text = resources.getString(R.string.cont)
            view.background =
                ColorConstants.DEFAULT.let { it1 ->
                    getDrawable(R.drawable.package_life_selected_bg)
                }

        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Every startActivity from this screen, including the one after a successful purchase,
        // gets the same transition.
        overridePendingTransition(R.anim.fadin_animation, R.anim.anim_slide_down)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Runs on the activity's lifecycle scope and writes straight into the activity's fields.
         * An error closes the screen, and on success it fills the prices and reapplies the current
         * selection so the trial text appears.
         */
        suspend fun fetchSubscriptions(activity: PurchaseActivity) {
            activity.paymentClient = PaymentFactory.getClient(activity)
            // Asks for the lifetime product as a one-time item and the other three as
            // subscriptions in a single request.
            val result = activity.paymentClient.getAllSku(
                listOf(SKU_LIFETIME),
                listOf(SKU_MONTHLY, SKU_WEEKLY, SKU_YEARLY)
            )
            when (result) {
                is PaymentResource.Error -> {
                    showToast(activity, "Failed to fetch subscriptions")
                    activity.finish()
                }
                is PaymentResource.Success -> {
                    activity.skuDetailsMap =
                        result.data.associateBy { skuDetails -> skuDetails.sku }
                    try {
                        // Any failure while filling the labels is reported and swallowed, so the
                        // screen stays open with whatever was filled before it.
                        activity.skuDetailsMap!!.forEach { (sku, skuDetails) ->
                            when (sku) {
                                SKU_MONTHLY -> {
                                    activity.binding.weekAmount.text = skuDetails.price
                                    // Integer division drops the fraction. For example, 4,990,000
                                    // micros becomes 4, and the label above keeps the formatted
                                    // store price.
                                    activity.monthlyPrice = skuDetails.priceAmountMicros / 1000000
                                }
                                SKU_YEARLY -> {
                                    activity.binding.yearlyAmount.text =
                                        skuDetails.price + "/Yearly"
                                    activity.yearlyPrice = skuDetails.priceAmountMicros / 1000000
                                    // A price of 59,990,000 micros gives 59 / 12 = 4 per month in
                                    // whole units.
                                    val price = skuDetails.priceAmountMicros / 1000000 / 12
                                    activity.binding.perMonthAmount.text =
                                        "${skuDetails.priceCurrencyCode} $price/Month"
                                    activity.freeTrialPeriod = skuDetails.freeTrialPeriod
                                    Log.d(
                                        "jejejej",
                                        "initBillings:freeTrial.... ${activity.freeTrialPeriod}"
                                    )
                                    // Refreshes the selected card now that freeTrialPeriod is
                                    // known.
                                    activity.setSelected(activity.selectedView)

                                }
                                SKU_LIFETIME -> {
                                    activity.binding.lifetimeAmount.text = skuDetails.price
                                }
                            }
                        }
                        if (activity.monthlyPrice != null && activity.yearlyPrice != null) {
                            // The monthly price goes in as the first argument, which
                            // showYearlySavings divides into the yearly price by 52.
                            activity.showYearlySavings(
                                activity.monthlyPrice!!,
                                activity.yearlyPrice!!
                            )
                        }

                    } catch (e: java.lang.Exception) {
                        CrashReporter.instance().logException(e)
                    }
                }
            }
        }

        /**
         * Reacts to the store's answer to a purchase flow. A user cancel is silent, other errors
         * show a toast, and a success branches on the purchase state.
         */
        suspend fun handlePurchaseResult(activity: PurchaseActivity, result: PaymentResource<VyroPurchase>) {
            when (result) {
                is PaymentResource.Error -> {
                    if (result.code == PaymentResponseCode.USER_CANCELED) return
                    showToast(activity, "Failed to proceed with purchase")
                }
                is PaymentResource.Success -> {
                    val purchase = result.data

                    // Purchase state by position: 0 invalid, 1 purchased, 2 pending
                    when (purchase.purchaseState.ordinal) {
                        1 -> {
                            showToast(
                                activity,
                                "Your purchase was successful, restart app for changes to apply"
                            )
                            // Acknowledges the purchase, then saves the subscribed flag both in
                            // preferences and in the in-memory isSubscribed. Both are set before
                            // StartActivity is launched and this screen closes.
                            activity.paymentClient.acknowledgePurchase(purchase)
                            putBoolean(activity, "KEY_SUBSCRIBED_VYRO", true)
                            isSubscribed = true
                            activity.startActivity(
                                Intent(
                                    activity, StartActivity::class.java
                                )
                            )
                            activity.finish()
                        }
                        2 -> {
                            // A pending purchase leaves the screen open and saves nothing, so the
                            // flag stays unset.
                            showToast(activity, "Your purchase is pending")
                        }
                        0 -> {
                            showToast(activity, "Invalid purchase state")
                        }
                    }
                }
            }
        }

    }

}
