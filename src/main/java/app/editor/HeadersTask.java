/*
 * Queued task that delivers a pushed stream's headers to the connection's push observer. If the
 * observer asks to cancel, it resets the stream with CANCEL. Once the stream is cancelled or its
 * output finished, it drops the stream id from pendingPushes.
 */
package app.editor;

import java.io.IOException;
import java.util.List;

public final class HeadersTask extends QueuedTask {
    public final /* synthetic */ MultiplexedConnection connection;
    public final /* synthetic */ List requestHeaders;
    public final /* synthetic */ int streamId;
    public final /* synthetic */ boolean outFinished;

    public HeadersTask(String taskName, boolean taskCancelable, String name, boolean cancelable,
                MultiplexedConnection connection, int streamId, List list,
                boolean outFinishedF) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = list;
        this.outFinished=outFinishedF;
    }

    @Override
    public long runOnce() {
        boolean cancel = this.connection.pushObserver.onHeaders(this.streamId, this.requestHeaders, this.outFinished);
        try {
            if (cancel) {
                this.connection.writer.resetStream(this.streamId, StreamErrorCode.CANCEL);
            }
            // Removal holds the connection's monitor. An IOException from resetStream skips the
            // removal and is dropped.
            if (cancel || this.outFinished) {
                synchronized (this.connection) {
                    this.connection.pendingPushes.remove(this.streamId);
                }
            }
        } catch (IOException e) {
        }
        return -1;
    }
}
