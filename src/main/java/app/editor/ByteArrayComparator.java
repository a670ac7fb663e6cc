/*
 * Orders byte arrays by length first, so shorter arrays sort earlier, and only then by the first
 * differing byte. For example, {1,2} against {1,2,3} gives 2 - 3 = -1. The remaining Comparator
 * methods are forwarded to the j$.util static helpers, which lets one shared INSTANCE serve as
 * both java.util.Comparator and j$.util.Comparator.
 */
package app.editor;

import androidx.core.provider.FontProvider;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator, j$.util.Comparator {
    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    @Override
    public final int compare(Object left, Object right) {
        // The casts throw ClassCastException for anything other than a byte[], and reading the
        // length throws on null.
        byte[] leftBytes = (byte[]) left;
        byte[] rightBytes = (byte[]) right;
        // touches FontProvider so that its class is initialized
        int ignored = FontProvider.a;
        if (leftBytes.length != rightBytes.length) {
            // Both lengths are non-negative, so this subtraction cannot overflow, and its sign
            // alone gives the order.
            return leftBytes.length - rightBytes.length;
        }
        for (int i = 0; i < leftBytes.length; i++) {
            if (leftBytes[i] != rightBytes[i]) {
                // Bytes are compared as signed values, and the difference stays within -255..255.
                // For example, {127} against {(byte) 0x80} gives 127 - (-128) = 255, so the 0x80
                // array sorts first.
                return leftBytes[i] - rightBytes[i];
            }
        }
        return 0;
    }

    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }
}
