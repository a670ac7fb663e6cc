/*
 * Wraps BillingClient's callback APIs as suspend functions that resume with the callback's value
 * or fail with a BillingResponseException built from the BillingResult. withClient and
 * withPurchaseListener build a client on the IO dispatcher, connect it and then run the caller's
 * block on it. withClient ends the connection once the block finishes or throws.
 * withPurchaseListener installs a purchase listener that completes a deferred before building the
 * client, then waits for the first purchase update after the block returns.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.BillingResponseException
import ai.prinolix.payments.models.PaymentResponseCode
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

const val TAG = "BillingExtensions"

/**
 * True only for BillingResponseCode.OK; every other code is treated as a failure by the wrappers
 * below.
 */
val BillingResult.success: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK


/**
 * Resumes only when the coroutine has no Job or its Job is still active, so a callback that
 * arrives after cancellation is dropped.
 */
private fun <T> Continuation<T>.resumeIfActive(result: Result<T>) {
    val job = context[Job]
    if (job == null || job.isActive) {
        this.resumeWith(result)
    }
}



// ** Start region for & BillingClient suspend extensions


/**
 * [BillingClient.startConnection] configured in suspending fashion
 * @return [Boolean] indicating its connections status
 */
private suspend fun BillingClient.startConnection() = suspendCoroutine<Boolean> {
    // Whichever callback fires first resumes the coroutine; a disconnect becomes a failure with
    // SERVICE_DISCONNECTED.
    startConnection(object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            it.resumeIfActive(
                Result.failure(
                    BillingResponseException(
                        "Failed to connect to payment service",
                        PaymentResponseCode.SERVICE_DISCONNECTED
                    )
                )
            )
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            if (result.success)
                it.resumeIfActive(Result.success(true))
            else
                it.resumeIfActive(Result.failure(BillingResponseException(result)))
        }
    })
}


private suspend fun BillingClient.connect() {
    // Skips startConnection when the client is already ready.
    if (isReady) return

    if (!startConnection())
        throw BillingResponseException("Failed to connect", PaymentResponseCode.SERVICE_DISCONNECTED)
}

/**
 * CompletableDeferred ignores completions after the first, so only the first listener call counts.
 * An OK result with a null purchase list fails.
 */
private fun BillingClient.Builder.setPurchaseListenerAsync(): Deferred<List<Purchase>> {
    val deferred = CompletableDeferred<List<Purchase>>()
    setListener { result, purchases ->
        if (result.success && purchases != null)
            deferred.complete(purchases)
        else
            deferred.completeExceptionally(BillingResponseException(result))
    }
    return deferred
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) {
    // Unlike the other wrappers, this resumes directly and does not check the Job's state.
    suspendCoroutine<Unit> {
        acknowledgePurchase(params) { result ->
            if (result.success)
                it.resume(Unit)
            else
                it.resumeWithException(BillingResponseException(result))
        }
    }
}

/**
 * On success, resumes with the purchase token that the consume callback passes back.
 */
suspend fun BillingClient.consumeAsync(params: ConsumeParams) = suspendCoroutine<String> {
    consumeAsync(params) { billingResult, purchaseToken ->
        if (billingResult.success)
            it.resumeIfActive(Result.success(purchaseToken))
        else
            it.resumeIfActive(Result.failure(BillingResponseException(billingResult)))
    }
}

/**
 * A successful result with a null record list still fails with a BillingResponseException.
 */
suspend fun BillingClient.queryPurchaseHistoryAsync(@BillingClient.SkuType skuType: String) = suspendCoroutine<List<PurchaseHistoryRecord>> {
    queryPurchaseHistoryAsync(skuType) { result, purchaseHistoryRecords ->
        if (result.success && purchaseHistoryRecords != null)
            it.resumeIfActive(Result.success(purchaseHistoryRecords))
        else
            it.resumeIfActive(Result.failure(BillingResponseException(result)))
    }
}

/**
 * The answer to [queryPurchasesAsync]: the billing result and the purchases it lists.
 */
class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/**
 * Always resumes successfully, even when the BillingResult is a failure, so callers must check
 * billingResult themselves.
 */
suspend fun BillingClient.queryPurchasesAsync(@BillingClient.SkuType skuType: String) = suspendCoroutine<PurchasesResult> {
    queryPurchasesAsync(skuType) { result, purchases ->
        it.resumeIfActive(Result.success(PurchasesResult(result, purchases)))
    }
}

suspend fun BillingClient.querySkuDetailsAsync(params: SkuDetailsParams) = suspendCoroutine<List<SkuDetails>> {
    querySkuDetailsAsync(params) { result, details ->
        if (result.success && details != null)
            it.resumeIfActive(Result.success(details))
        else
            it.resumeIfActive(Result.failure(BillingResponseException(result)))
    }
}

/**
 * Create BillingClient in Suspend fashion, and run the given [block].
 */
suspend fun <T> BillingClient.Builder.withClient(
    block: suspend (BillingClient) -> T
): T = withContext(Dispatchers.IO) {
    // The builder needs a listener before build; this one discards every purchase update.
    setListener { _, _ -> /*Empty*/ }
    val client = build()
    client.connect()

    try {
        // The result of block becomes withClient's return value.
        block(client)
    } finally {
        // Runs whether block returns or throws.
        client.endConnection()
    }
}

/**
 * Creates a BillingClient and await for its completion with purchase listener,
 * Then return purchases on purchase listener
 */
suspend fun BillingClient.Builder.withPurchaseListener(
    block: suspend BillingClient.() -> Unit
): List<Purchase> = withContext(Dispatchers.IO) {
    /* Set the Client's Purchase Listener*/
    val purchases = setPurchaseListenerAsync()

    // The listener was set before build, so purchase updates triggered inside block reach the
    // deferred.
    val client = build()
    client.connect()
    // Typically starts a purchase flow whose outcome later arrives through the listener.
    client.block()

    try {
        // Suspends until the listener's first call, then returns those purchases or rethrows its
        // BillingResponseException.
        purchases.await()
    } finally {
        client.endConnection()
    }
}
