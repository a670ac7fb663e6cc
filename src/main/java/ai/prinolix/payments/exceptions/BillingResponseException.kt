/*
 * Turns a failed Play Billing result into an exception that carries a PaymentResponseCode and a
 * message, and can be converted into a PaymentResource.Error.
 */
package ai.prinolix.payments.exceptions

import ai.prinolix.payments.models.PaymentResource
import ai.prinolix.payments.models.PaymentResponseCode
import com.android.billingclient.api.BillingResult

class BillingResponseException(
    override val message: String,
    val code: PaymentResponseCode
) : IllegalStateException() {


    constructor(billingResult: BillingResult) : this(
        billingResult.getErrorMessage(),
        PaymentResponseCode.fromInt(billingResult.responseCode)
    )

    fun <T> toPaymentResource(): PaymentResource.Error<T> {
        return PaymentResource.Error(code, message)
    }
}

/**
 * Puts the response code's enum name in brackets after debugMessage, then trims the surrounding
 * whitespace.
 */
fun BillingResult.getErrorMessage() = (debugMessage + " [" + PaymentResponseCode.fromInt(responseCode).name + "]").trim()
