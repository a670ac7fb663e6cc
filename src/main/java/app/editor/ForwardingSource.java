/*
 * Wraps another okio Source and forwards read, timeout and close to it unchanged. Subclasses can
 * override read to observe or alter the bytes while the wrapped source still does the actual
 * reading and owns the timeout and the closing.
 */
package app.editor;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ForwardingSource implements Source {
    private final Source delegate;

    /**
     * Returns the same wrapped source as delegate().
     */
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    public ForwardingSource(Source delegate) {
        // Throws NullPointerException at construction if no delegate is given, so every forwarded
        // call can assume a non-null source.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A null sink is rejected here, before the wrapped source sees it.
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Example: a subclass named Counting that wraps source X prints as "Counting(X)".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
