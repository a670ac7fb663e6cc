/*
 * A form-encoded HTTP request body built from parallel lists of already-encoded names and values,
 * written as name=value pairs joined by '&'. One writer serves two uses: counting the length,
 * which writes into a scratch buffer and measures it, and writing the body into the real sink.
 */
package app.editor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class FormBody extends RequestBody {

    public static final MediaType CONTENT_TYPE;

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    /**
     * When InFinished is true, the pairs go into a fresh buffer and the method returns that
     * buffer's size. Otherwise they go into the sink's buffer and the method returns 0.
     */
    public final long writeComponents(BufferedSink sink, boolean InFinished) {
        Buffer buffer;

        // When only counting bytes, write into a scratch buffer instead of the sink.
        if (InFinished) {
            buffer = new Buffer();
        } else {
            Intrinsics.checkNotNull(sink);
            buffer = sink.b();
        }

        int size = encodedNames.size();
        for (int i = 0; i < size; ++i) {
            // The separator comes before every pair except the first. For example, names [a, b]
            // with values [1, 2] give a=1&b=2, which is 7 bytes.
            if (i > 0) {
                buffer.x('&');
            }
            buffer.writeUtf8(encodedNames.get(i));
            buffer.x('=');
            // Values are read at the names' indices, so the values list must be at least as long
            // as the names list, or get throws.
            buffer.writeUtf8(encodedValues.get(i));
        }

        long byteCount = 0;
        if (InFinished) {
            byteCount = buffer.size;
            // After the bytes are counted, skipping them empties the scratch buffer.
            buffer.skip(byteCount);
        }

        return byteCount;
    }

    @Override
    public long contentLength() {
        // Passing a null sink is allowed here because the counting path never touches the sink.
        return writeComponents(null, true);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.f(sink, "sink");
        writeComponents(sink, false);
    }

    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        Intrinsics.f(encodedNames, "encodedNames");
        Intrinsics.f(encodedValues, "encodedValues");
        this.encodedNames = Util.toImmutableList(encodedNames);
        this.encodedValues = Util.toImmutableList(encodedValues);
    }

    public static final class Builder {
        public final Charset charset;
        public final List<String> names;
        public final List<String> values;

        public Builder() {
            this.charset = null;

            this.names = new ArrayList();
            this.values = new ArrayList();
        }
    }

    static {
        MediaType.Companion type = MediaType.Companion;
        // The media type is parsed once, when the class loads, and every instance shares it.
        CONTENT_TYPE = MediaType.Companion.a("application/x-www-form-urlencoded");
    }
}
