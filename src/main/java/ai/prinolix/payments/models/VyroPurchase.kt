/*
 * Wraps a Play Billing Purchase and exposes its fields as read-only properties that read the
 * wrapped object on each access. The purchase state and the single SKU are converted along the
 * way.
 */
package ai.prinolix.payments.models

import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase

data class VyroPurchase(
    internal val purchase: Purchase
) {

    val accountIdentifiers: AccountIdentifiers?
        get() = purchase.accountIdentifiers

    val developerPayload: String
        get() = purchase.developerPayload


    val orderId: String
        get() = purchase.orderId
    val originalJson: String
        get() = purchase.originalJson

    val packageName: String
        get() = purchase.packageName

    /**
     * The raw integer goes through PurchaseState.fromInt, so unknown values become
     * UNSPECIFIED_STATE.
     */
    val purchaseState: PurchaseState
        get() = PurchaseState.fromInt(purchase.purchaseState)

    val purchaseTime: Long
        get() = purchase.purchaseTime

    val purchaseToken: String
        get() = purchase.purchaseToken

    val signature: String
        get() = purchase.signature

    /**
     * single() throws unless the purchase lists exactly one SKU.
     */
    val sku: String
        get() = purchase.skus.toList().single()

    val isAcknowledged: Boolean
        get() = purchase.isAcknowledged


    val isAutoRenewing: Boolean
        get() = purchase.isAutoRenewing

    /**
     * Equality, hashing and text all defer to the wrapped purchase.
     */
    override fun equals(other: Any?) = other is VyroPurchase && purchase == other.purchase

    override fun hashCode() = purchase.hashCode()

    override fun toString() = purchase.toString()
}
