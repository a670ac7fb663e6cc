package app.editor;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WholeNumberFormatter implements FloatTextFormatter {
    public static final WholeNumberFormatter INSTANCE = new WholeNumberFormatter();

    @Override
    public final String format(float f) {
        int i = FilterOrOverlayFragment.count;
        // Formats with no decimals under Locale.US, so 2.6f gives "3" and digits are never
        // localized.
        String format = String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }
}
