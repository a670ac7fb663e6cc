/*
 * A zero-argument Kotlin function whose every invoke returns the same list reference given at
 * construction.
 */
package app.editor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantListSupplier extends Lambda implements Function0 {

    public final List items;

    public ConstantListSupplier(List list) {
        super(0);
        items = list;
    }

    @Override
    public Object invoke() {
        return items;
    }
}
