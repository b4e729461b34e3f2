/*
 * Holds one HTTP response as immutable fields: status, headers, protocol version, body and the
 * call's coroutine context. It also keeps a request time given by the caller and a response time
 * taken when the object is built. toString reveals only the status code.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.DateJvmKt;
import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseData {
    public final HttpStatusCode statusCode;
    public final io.ktor.util.date.GMTDate requestTime;
    public final Headers headers;
    public final HttpProtocolVersion version;
    public final Object body;
    public final CoroutineContext callContext;
    /**
     * Read together with requestTime, this gives the time from the request until this object was
     * created.
     */
    public final io.ktor.util.date.GMTDate responseTime;

    /**
     * statusCode and headers are not null-checked.
     */
    public HttpResponseData(HttpStatusCode statusCode, io.ktor.util.date.GMTDate requestTime, Headers headers, HttpProtocolVersion version, Object body, CoroutineContext callContext) {
        Intrinsics.checkNotNullParameter(requestTime, "requestTime");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.statusCode = statusCode;
        this.requestTime = requestTime;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.callContext = callContext;
        // responseTime comes from DateJvmKt.GMTDate(null) at construction rather than from a parameter.
        responseTime = DateJvmKt.GMTDate(null);
    }

    @Override
    public final String toString() {
        // Headers and body are left out, so a large body is never rendered into the string.
        return "HttpResponseData=(statusCode=" + statusCode + ")";
    }
}
