/*
 * Acknowledges a purchase when called: it sends the purchase token, the app package name and
 * extras built from the params through the client's service, then reports a BillingResult to the
 * listener. A call that throws gives SERVICE_ERROR; otherwise the response code and debug message
 * come from the returned bundle. The listener is called once either way, and call() returns null.
 */
package app.editor;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class PurchaseAcknowledgeTask implements Callable {
    public final BillingClientImpl client;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;

    public PurchaseAcknowledgeTask(BillingClientImpl client, AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    public final Object call() {
        BillingClientImpl client = this.client;
        AcknowledgeParams params = this.params;
        AcknowledgeListener listener = this.listener;
        // A null client throws here, before the listener is told anything.
        Objects.requireNonNull(client);
        Bundle bundle;
        try {
            bundle = client.service.zzd(9, client.context.getPackageName(), params.purchaseToken, zzb.zzc(params, client.libraryVersion));
        } catch (Exception e) {
            zzb.zzo("BillingClient", "Error acknowledge purchase!", e);
            listener.onAcknowledged(BillingResults.SERVICE_ERROR);
            return null;
        }
        int responseCode = zzb.zzb(bundle, "BillingClient");
        String debugMessage = zzb.zzj(bundle, "BillingClient");
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        listener.onAcknowledged(result);
        return null;
    }
}
