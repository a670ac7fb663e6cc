package app.editor

import android.content.Context

/** Checks the user's purchases. */
suspend fun checkPurchases(context: Context) {
  BillingManager.checkSubscription(context)
}
