package app.editor

import android.util.Log
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener

/** Logs a failed consent update or form load; the app goes on without the form. */
object ConsentUpdateFailure : OnConsentInfoUpdateFailureListener, OnConsentFormLoadFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("Consent", "Consent update failed: ${error.message}")
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        Log.w("Consent", "Consent form failed to load: ${error.message}")
    }
}
