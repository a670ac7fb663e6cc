/*
 * Pairs an optional timestamp in milliseconds with an optional time zone; EMPTY is a shared
 * instance built with neither value.
 */
package app.editor;

import androidx.annotation.Nullable;

import java.util.TimeZone;

public class TimeConfig {
    public static final TimeConfig EMPTY = new TimeConfig(null, null);
    @Nullable
    public final Long timeMillis = null;
    @Nullable
    public final TimeZone timeZone = null;

    public TimeConfig(@Nullable Long l, @Nullable TimeZone timeZone2) {
    }
}
