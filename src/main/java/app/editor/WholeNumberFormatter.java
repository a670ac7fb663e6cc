/*
 * A shared slider label formatter that shows a float value as a whole number with no decimal part.
 */
package app.editor;

import java.util.Arrays;
import java.util.Locale;

import com.google.android.material.slider.LabelFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class WholeNumberFormatter implements LabelFormatter {
    public static final WholeNumberFormatter INSTANCE = new WholeNumberFormatter();

    @Override
    public final String getFormattedValue(float f) {
        // "%.0f" rounds to the nearest integer, so 7.6 becomes "8"; Locale.US keeps ASCII digits
        // whatever the device locale.
        String format = String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }
}
