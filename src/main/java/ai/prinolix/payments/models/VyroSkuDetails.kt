/*
 * Wraps Play Billing SKU details so callers read product, price and period values through getters
 * that pass each call through to the wrapped object, with equality, hash and text also taken from
 * it.
 */
package ai.prinolix.payments.models

import com.android.billingclient.api.SkuDetails

data class VyroSkuDetails(internal val skuDetails: SkuDetails) {

    val sku: String get() = skuDetails.sku
    val type: String get() = skuDetails.type
    val price: String get() = skuDetails.price
    /**
     * Micros amounts are the price times 1,000,000, so 4990000 means 4.99 in priceCurrencyCode.
     */
    val priceAmountMicros: Long get() = skuDetails.priceAmountMicros
    val priceCurrencyCode: String get() = skuDetails.priceCurrencyCode
    val originalPrice: String get() = skuDetails.originalPrice
    val originalPriceAmountMicros: Long get() = skuDetails.originalPriceAmountMicros
    val introductoryPrice: String get() = skuDetails.introductoryPrice
    val introductoryPriceAmountMicros: Long get() = skuDetails.introductoryPriceAmountMicros
    val introductoryPriceCycles: Int get() = skuDetails.introductoryPriceCycles
    val introductoryPricePeriod: String get() = skuDetails.introductoryPricePeriod
    val originalJson: String get() = skuDetails.originalJson

    val description: String get() = skuDetails.description
    val freeTrialPeriod: String get() = skuDetails.freeTrialPeriod
    val subscriptionPeriod: String get() = skuDetails.subscriptionPeriod
    val title: String get() = skuDetails.title
    /**
     * Unlike the other members, this value is read once when the wrapper is built and then stored.
     */
    val iconUrl: String = skuDetails.iconUrl


    /**
     * Overriding the data class defaults makes two wrappers equal exactly when their wrapped
     * SkuDetails are equal.
     */
    override fun equals(other: Any?): Boolean = other is VyroSkuDetails && skuDetails == other.skuDetails
    override fun hashCode(): Int = skuDetails.hashCode()
    override fun toString(): String = skuDetails.toString()
}
