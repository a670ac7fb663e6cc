package app.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Event logger used when Firebase Analytics is not available; events are skipped.
 */
public class FirebaseLogFallback implements EventLogger {

  /**
   * Skips the event and logs that no Firebase Analytics is present.
   */
  @Override
  public void logEvent(@NonNull String eventName, @Nullable Bundle params) {
    // The event name and params are dropped; only this fixed notice is logged, once per call.
    CrashLog.DEFAULT.log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
