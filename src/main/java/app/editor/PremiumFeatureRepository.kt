/*
 * Builds four subscription perks from the injected context's string resources, at most once, when
 * the lazy list is first read.
 */
package app.editor

import android.content.Context
import com.mirator.AiBlurEditor.R
import com.mirator.models.premium.PremiumFeature
import javax.inject.Inject

/** What the subscription gives, as the purchase screen lists it. */
class PremiumFeatureRepository @Inject constructor(
    private val context: Context
) {
    /**
     * Computed on the first read of its value and kept afterwards, so the resource lookups run
     * once per repository instance.
     */
    val premiumFeaturesLazy: Lazy<List<PremiumFeature>> = lazy {
        listOf(
            PremiumFeature(context.getString(R.string.remove_ads)),
            PremiumFeature(context.getString(R.string.high_quality)),
            PremiumFeature(context.getString(R.string.unlimited_features)),
            PremiumFeature(context.getString(R.string.effects1000))
        )
    }
}
