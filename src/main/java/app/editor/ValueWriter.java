/*
 * Writes named, typed values. Each call may throw IOException and returns a ValueWriter, so calls
 * can be chained.
 */
package app.editor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueWriter {

    @NonNull
    ValueWriter writeInt(@NonNull EncodedField fieldName,
                    int value) throws IOException;

    @NonNull
    ValueWriter writeLong(@NonNull EncodedField fieldName,
                      long value) throws IOException;

    @NonNull
    ValueWriter writeBoolean(@NonNull EncodedField fieldName,
                         boolean value) throws IOException;

    @NonNull
    ValueWriter writeValue(@NonNull EncodedField fieldName,
                       @Nullable Object value) throws IOException;
}
