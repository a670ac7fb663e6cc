package ai.prinolix.payments.models

/**
 * Represents a payment response.
 *
 * @param T Generic type of response data to be attached with [Success].
 */
sealed class PaymentResource<out T> {

    /**
     * Represents successful response along with the data, if any.
     *
     * @property data Data object associated with this response.
     */
    data class Success<T>(val data: T) : PaymentResource<T>()

    /**
     * Represents failed response along with its error code and corresponding debug message.
     *
     * @property code Error code associated with this response.
     * @property message Debug message associated with this response.
     */
    data class Error<T>(val code: PaymentResponseCode, val message: String) : PaymentResource<T>()
}
