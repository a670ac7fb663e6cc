/*
 * Receives billing connection events: setup finishing with a BillingResult, and service
 * disconnection.
 */
package app.editor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(@NonNull BillingResult result);
}
