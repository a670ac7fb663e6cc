/*
 * Merges in-app and subscription results from the client into one resource, with in-app items
 * listed before subscription items.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.VyroPurchase
import ai.prinolix.payments.models.VyroSkuDetails
import ai.prinolix.payments.models.transformWithResource

/**
 * Both lookups run, in-app first. If either fails, the first failing one's error is returned;
 * otherwise the two lists are concatenated.
 */
suspend fun PaymentClient.getAllActivePurchases(): PaymentResource<List<VyroPurchase>> =
    getActivePurchases(SkuType.INAPP).transformWithResource(getActivePurchases(SkuType.SUBS)) { app, sub -> app + sub }

/**
 * Each SKU list is queried with its own type, and a failure in either query fails the whole
 * result.
 */
suspend fun PaymentClient.getAllSku(
    inAppSkus: List<String>,
    subSkus: List<String>
): PaymentResource<List<VyroSkuDetails>> =
    getSkuDetails(inAppSkus, SkuType.INAPP).transformWithResource(getSkuDetails(subSkus, SkuType.SUBS)) { app, sub ->
        app + sub
    }
