/*
 * Holds a premium feature's title as a mutable data holder.
 */
package com.mirator.models.premium

data class PremiumFeature(var title: String)
