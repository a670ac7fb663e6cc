/*
 * Receives events from the measurement SDK and keeps only those whose names are in the host
 * filter's event set. Each kept event goes to the host's listener as message code 2, with a bundle
 * holding a name under the "events" key.
 */
package app.editor;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhh;

import java.util.Set;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {

    public final EventFilter host;


    public AnalyticsEventListener(EventFilter host) {
        this.host = host;
    }

    @Override
    public final void onEvent(String origin, String event, Bundle bundle, long j) {
        // Events whose names are not in the filter set are dropped without any callback.
        if (host.eventNames.contains(event)) {
            adEventReceived(event);
        }
    }
    private void adEventReceived(String event) {
        // The host's listener must be a ConnectorListener, or this cast throws ClassCastException.
        ConnectorListener handler = (ConnectorListener) host.listener;
        Bundle bundle = new Bundle();
        Set<String> LOGGABLE_EVENTS = AnalyticsEvents.loggableEvents;
        String str = zzhh.zza(event);
        // A null lookup result falls back to the raw event name, so the bundle never carries a
        // null.
        if (str == null) {
            str = event;
        }
        bundle.putString("events", str);
        handler.onMessage(2, bundle);
    }

}
