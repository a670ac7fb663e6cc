/*
 * Immutable pair of a wait time in milliseconds and a status, with the implementation generated by
 * AutoValue.
 */
package app.editor;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse {

    public static BackendResponse fatalError() {
        // A fatal error carries -1 in place of a real wait duration.
        return new AutoValue_BackendResponse(-1L, Status.FATAL_ERROR);
    }

    public abstract long getWaitMillis();

    public abstract Status getStatus();

    public enum Status {
        OK,

        TRANSIENT_ERROR,

        FATAL_ERROR,
        INVALID_PAYLOAD
    }
}
