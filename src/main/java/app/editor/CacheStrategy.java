package app.editor;

import java.net.HttpURLConnection;

public final class CacheStrategy {
    public final HttpRequest networkRequest;
    public final HttpResponse cacheResponse;

    public CacheStrategy(HttpRequest networkRequest, HttpResponse cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }

    /**
     * Decides whether this response may be stored for this request. Both arguments must be
     * non-null.
     */
    public static final boolean isCacheable(HttpResponse response, HttpRequest request) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(request, "request");

        switch (response.code) {
            case HttpURLConnection.HTTP_OK:                // 200
            case HttpURLConnection.HTTP_NOT_AUTHORITATIVE: // 203
            case 204:
            case 300:
            case 301:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
            case 308:
                // These codes can be cached unless headers forbid it.
                break;

            // 302 and 307 are cached only when Expires, max-age, the any flag or private allows
            // it. Without any of these they fall through to default.
            case 302:
            case 307:
                // These codes can only be cached with the right response headers.
                if (response.header("Expires", null) != null
                        || response.cacheControl().maxAge != -1
                        || response.cacheControl().any
                        || response.cacheControl().isPrivate) {
                    break;
                }

            // Also reached by fall-through from 302 and 307 when none of the allowing headers is
            // present.
            default:
                // All other codes cannot be cached.
                return false;
        }

        // A 'no-store' directive on request or response prevents the response from being cached.
        return !response.cacheControl().noStore && !request.cacheControl().noStore;
    }
}
