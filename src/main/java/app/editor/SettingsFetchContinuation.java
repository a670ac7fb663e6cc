/*
 * Task continuation that logs a failed settings fetch's exception and returns null on both
 * outcomes, so its result carries nothing.
 */
package app.editor;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Logs an error when fetching the settings was not successful.
 */
public class SettingsFetchContinuation implements Continuation<Void, Object> {
    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {

        if (!task.isSuccessful()) {
            CrashLogger logger = CrashLogger.DEFAULT;
            Exception exception = task.getException();
            // Level 6 equals android.util.Log.ERROR, matching the Log.e call below.
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
            }
        }

        return null;
    }
}
