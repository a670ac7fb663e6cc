/*
 * Links a client binder's death to session cleanup: binderDied passes the token given at
 * construction to cleanUpSession on the service owning serviceConnection.
 */
package app.editor;

import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsService$1;
import androidx.browser.customtabs.CustomTabsSessionToken;

// Cleans up the session when the client's binder dies.
public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsService$1 serviceConnection;
    public final CustomTabsSessionToken sessionToken;

    public SessionDeathRecipient(CustomTabsService$1 serviceConnection, CustomTabsSessionToken sessionToken) {
        this.serviceConnection = serviceConnection;
        this.sessionToken = sessionToken;
    }

    @Override
    public final void binderDied() {
        serviceConnection.this$0.cleanUpSession(sessionToken);
    }
}
