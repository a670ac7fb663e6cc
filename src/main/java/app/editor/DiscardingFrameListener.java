/*
 * A push observer that accepts every pushed request and header list and throws away pushed data by
 * skipping its bytes; resets are ignored.
 */
package app.editor;

import java.io.IOException;
import java.util.List;

public final class DiscardingFrameListener implements PushObserver {
    @Override
    public void onReset(int i, ErrorCode errorCode) {
        Intrinsics.f(errorCode, "errorCode");
    }

    @Override
    public boolean onData(int i, BufferedSource source, int i2, boolean z) throws IOException {
        // Skipping the byte count consumes the payload from the source. The cast means the source
        // must be a Buffer.
        Intrinsics.f(source, "source");
        ((Buffer) source).skip((long) i2);
        return true;
    }

    @Override
    public boolean onHeaders(int i, List<Header> list, boolean z) {
        Intrinsics.f(list, "responseHeaders");
        return true;
    }

    @Override
    public boolean onRequest(int i, List<Header> list) {
        Intrinsics.f(list, "requestHeaders");
        return true;
    }
}
