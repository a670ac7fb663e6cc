/*
 * A hook that receives a class id and an already computed error type and returns the type to use
 * in its place.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

public interface TypeComputationHook {
    public static final class Identity implements TypeComputationHook {
        public static final Identity INSTANCE = new Identity();

        public Identity() {
        }

        @Override
        public ErrorTypeDescriptor computeType(ItemQuery itemQuery, ErrorTypeDescriptor errorTypeDescriptor) {
            Intrinsics.checkNotNullParameter(itemQuery, "classId");
            Intrinsics.checkNotNullParameter(errorTypeDescriptor, "computedType");
            // The identity hook returns the computed type unchanged, so code that uses the shared
            // INSTANCE keeps the computed result as is.
            return errorTypeDescriptor;
        }
    }

    ErrorTypeDescriptor computeType(ItemQuery itemQuery, ErrorTypeDescriptor errorTypeDescriptor);
}
