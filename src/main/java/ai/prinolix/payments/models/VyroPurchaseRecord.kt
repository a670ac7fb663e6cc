/*
 * Wraps a Play Billing purchase history record and exposes its values through read-only getters,
 * taking equality, hash and text from the wrapped record.
 */
package ai.prinolix.payments.models

import com.android.billingclient.api.PurchaseHistoryRecord

data class VyroPurchaseRecord(internal val history: PurchaseHistoryRecord) {

    /**
     * single() throws when the record lists no SKU or more than one, so only single-SKU records
     * give a value here.
     */
    val sku: String get() = history.skus.toList().single()
    val purchaseToken: String get() = history.purchaseToken
    val purchaseTime: Long get() = history.purchaseTime
    val originalJson: String get() = history.originalJson
    val signature: String get() = history.signature
    val developerPayload: String get() = history.developerPayload

    override fun equals(other: Any?): Boolean = other is VyroPurchaseRecord && history == other.history
    override fun hashCode(): Int = history.hashCode()
    override fun toString(): String = history.toString()
}
