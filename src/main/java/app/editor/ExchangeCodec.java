/*
 * Declares how one HTTP request and response exchange is carried over a connection. Request
 * headers and body go out through a sink and are then flushed or finished. Response headers are
 * then read into a builder, and the body is read from a source; the exchange can be cancelled.
 */
package app.editor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
    void cancel();

    RealConnection c();

    Source openResponseBodySource(Response response) throws IOException;

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    Sink createRequestBody(Request request, long contentLength) throws IOException;

    long reportedContentLength(Response response) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;

    Response.Builder readResponseHeaders(boolean expectsContinue) throws IOException;
}
