/*
 * HttpRequest wrapper that forwards I, V, a, d and getCoroutineContext to the delegate passed in.
 */
package app.core;

import io.ktor.http.Headers;
import kotlin.coroutines.CoroutineContext;
import io.ktor.client.call.HttpClientCall;

public final class t92 implements io.ktor.client.request.HttpRequest {
    public final io.ktor.client.request.HttpRequest a;

    /**
     * The owner call is accepted but not stored; only the delegate backs the accessors, and it is
     * read each time one is called.
     */
    public t92(HttpClientCall owner, io.ktor.client.request.HttpRequest delegate) {
        this.a = delegate;
    }

    @Override
    public final hea I() {
        return this.a.I();
    }

    @Override
    public final io.ktor.http.HttpMethod V() {
        return this.a.V();
    }

    @Override
    public final Headers a() {
        return this.a.a();
    }

    @Override
    public final gs d() {
        return this.a.d();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.a.getCoroutineContext();
    }
}
