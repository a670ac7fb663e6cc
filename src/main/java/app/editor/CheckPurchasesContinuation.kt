package app.editor

import android.content.Context

/** Checks the user's purchases. */
suspend fun checkPurchases(context: Context) {
  PurchaseChecker.check(context)
}
