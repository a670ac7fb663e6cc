/*
 * Request body over a fixed ByteData and media type. contentLength reports source.size(),
 * contentType returns the stored type, and writeTo writes the whole source to the given sink on
 * each call.
 */
package app.editor;

import java.io.IOException;

public final class SourceRequestBody extends RequestBody {
    public final ByteData source;
    public final MediaType mediaType;

    public SourceRequestBody(ByteData content, MediaType type) {
        this.source = content;
        this.mediaType = type;
    }

    @Override
    public long contentLength() {
        return this.source.size();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(ByteSink sink) throws IOException {
        Intrinsics.f(sink, "sink");
        sink.write(this.source);
    }
}
