package ai.prinolix.payments.models

/**
 * Estado de la compra
 *
 * @property PURCHASED The purchase has been completed.
 * @property PENDING The purchase is pending.
 */
enum class PurchaseState(val value: Int) {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    companion object {

        /**
         * Any value without an entry, for example 3, falls back to UNSPECIFIED_STATE instead of
         * failing.
         */
        private val byValue = values().associateBy { it.value }

        /**
         * Build purchase state from a int type
         * @param type the int type.
         * @return a [PurchaseState]
         */
        fun fromInt(type: Int) = byValue[type] ?: UNSPECIFIED_STATE
    }
}
