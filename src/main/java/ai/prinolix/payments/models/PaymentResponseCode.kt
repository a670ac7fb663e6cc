/*
 * Maps integer status codes from the billing client to named values. fromInt looks the number up
 * in a fixed table and falls back to ERROR for any code absent from it.
 */
package ai.prinolix.payments.models

/**
 * Represents status codes for response from the billing client.
 */
enum class PaymentResponseCode {
    SERVICE_TIMEOUT,
    FEATURE_NOT_SUPPORTED,
    SERVICE_DISCONNECTED,
    OK,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED;

    companion object {

        /**
         * Codes run from -3 to 8. This table, not the enum ordinal, decides the mapping.
         */
        private val byCode = mapOf(
            -3 to SERVICE_TIMEOUT,
            -2 to FEATURE_NOT_SUPPORTED,
            -1 to SERVICE_DISCONNECTED,
            0 to OK,
            1 to USER_CANCELED,
            2 to SERVICE_UNAVAILABLE,
            3 to BILLING_UNAVAILABLE,
            4 to ITEM_UNAVAILABLE,
            5 to DEVELOPER_ERROR,
            6 to ERROR,
            7 to ITEM_ALREADY_OWNED,
            8 to ITEM_NOT_OWNED,
        )

        /**
         * For example, 7 gives ITEM_ALREADY_OWNED, while 9 or -4 give ERROR, the same as a real 6.
         */
        fun fromInt(type: Int) = byCode[type] ?: ERROR
    }
}
