/*
 * Writes a dropped-events record through a value writer, with the dropped count as field tag 1 and
 * the reason as field tag 3. The static initializer builds both field descriptors once, each with
 * its tag annotation in an unmodifiable map keyed by annotation type. One shared INSTANCE does the
 * encoding, and it keeps no state between calls.
 */
package app.editor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogEventDroppedEncoder implements ValueEncoder {
    public static final LogEventDroppedEncoder INSTANCE;
    public static final EncodedField eventsDroppedCountDescriptor;
    public static final EncodedField reasonDescriptor;

    static {
        ProtoTag.Encoding intEncoding = ProtoTag.Encoding.DEFAULT;
        INSTANCE = new LogEventDroppedEncoder();
        // Field tag 1 with the default encoding
        Annotation annotation = new ProtoTagValue(1, intEncoding);
        HashMap map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        // The map is copied before wrapping, so later changes to map cannot reach the descriptor.
        eventsDroppedCountDescriptor = new EncodedField("eventsDroppedCount", map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(map)), null);
        // Field tag 3 with the default encoding
        Annotation annotation2 = new ProtoTagValue(3, intEncoding);
        HashMap map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        reasonDescriptor = new EncodedField("reason", map2 == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(map2)), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast, so passing any other types throws ClassCastException.
        EventsDropped event = (EventsDropped) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeLong(eventsDroppedCountDescriptor, event.eventsDroppedCount);
        // The count is written as a long, while the reason goes through writeValue, which leaves
        // its encoding to the writer.
        valueWriter.writeValue(reasonDescriptor, event.reason);
    }
}
