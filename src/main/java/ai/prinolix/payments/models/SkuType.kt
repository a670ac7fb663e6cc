/*
 * Two product kinds whose toString gives lowercase "inapp" or "subs".
 */
package ai.prinolix.payments.models

enum class SkuType {
    INAPP {
        override fun toString() = "inapp"
    },

    SUBS {
        override fun toString() = "subs"
    };
}
