/*
 * Declares the parts of an HTTP response that subclasses supply, and prints a response as its
 * request URL and status line.
 */
package app.core;

import io.ktor.client.call.HttpClientCall;
import okhttp3.ResponseBody;
import okhttp3.internal.http.StatusLine;

public abstract class HttpResponse implements ResponseSource, CoroutineScopeHolder {
    public abstract HttpClientCall request();

    public abstract ResponseBody body();

    public abstract GMTDate headers();

    public abstract GMTDate trailers();

    public abstract StatusLine status();

    public abstract Protocol handshake();

    @Override
    public final String toString() {
        // toString calls request() and status(), so it fails if either returns null.
        return "HttpResponse[" + request().getRequest().getUrl() + ", " + status() + ']';
    }
}
