package app.editor

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.UserMessagingPlatform
import com.mirator.ui.home.HomeActivity

/**
 * After the consent information is updated, loads the consent form when one is available and
 * shows it while consent is still required.
 */
class ConsentUpdateListener(private val activity: HomeActivity) : OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (!activity.consentInformation.isConsentFormAvailable) return
        UserMessagingPlatform.loadConsentForm(activity, { form ->
            activity.consentForm = form
            if (activity.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                form.show(activity) { }
            }
        }, ConsentUpdateFailure)
    }
}
