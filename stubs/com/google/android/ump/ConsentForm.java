// Stand-in for Google's User Messaging Platform (UMP) ConsentForm. On this machine no consent
// form is ever available (UserMessagingPlatform.loadConsentForm fails), so none is shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
