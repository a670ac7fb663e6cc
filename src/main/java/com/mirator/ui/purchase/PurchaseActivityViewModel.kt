/*
 * Hilt-injected ViewModel that holds the premium feature list taken from the repository.
 */
package com.mirator.ui.purchase

import androidx.lifecycle.ViewModel
import com.mirator.models.premium.PremiumFeature
import dagger.hilt.android.lifecycle.HiltViewModel
import app.editor.PremiumFeatureRepository
import javax.inject.Inject

@HiltViewModel
class PurchaseActivityViewModel @Inject constructor(
    premiumFeatureRepository : PremiumFeatureRepository
) : ViewModel(){

    /**
     * The lazy value is read once, at construction, so this reference stays fixed for the
     * ViewModel's lifetime.
     */
    val premiumFeatures: List<PremiumFeature> = premiumFeatureRepository.premiumFeaturesLazy.value
}
