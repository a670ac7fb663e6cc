/*
 * A Callable that registers the given GPS status transport as a listener on the given
 * LocationManager and returns the outcome. Both are fixed at construction, and the registration
 * only happens when call() is invoked, so whoever runs the Callable decides the thread and timing.
 */
package app.editor;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class GpsStatusRegistrar implements Callable {
    public final LocationManager locationManager;
    public final LocationManagerCompat.GpsStatusTransport transport;

    public GpsStatusRegistrar(LocationManager locationManager, LocationManagerCompat.GpsStatusTransport transport) {
        this.locationManager = locationManager;
        this.transport = transport;
    }

    @Override
    public final Object call() {
        LocationManager locationManager = this.locationManager;
        LocationManagerCompat.GpsStatusTransport transport = this.transport;
        WeakHashMap<LocationManagerCompat.LocationListenerKey, WeakReference<LocationManagerCompat.LocationListenerTransport>> map = LocationManagerCompat.sLocationListeners;
        // addGpsStatusListener reports whether the listener was added; the result is boxed so it
        // fits Callable's Object return, and false means registration failed.
        return Boolean.valueOf(locationManager.addGpsStatusListener(transport));
    }
}
