/*
 * Response that copies status, version, timestamps and headers from another response and serves
 * its body from a fixed byte array, so the body can be read without the original. Its coroutine
 * context is derived from the original's context and a separate JobHandle.
 */
package app.core;

import java.sql.Timestamp;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedHttpResponse extends ClientResponse {
    public final BufferedCall call;
    public final ResponseStatus status;
    public final ProtocolVersion version;
    public final Timestamp requestTime;
    public final Timestamp responseTime;
    public final HeaderMap headers;
    public final CoroutineContext coroutineContext;
    public final ByteArrayChannel content;

    /**
     * Every metadata value is read from the source response once, here.
     */
    public WrappedHttpResponse(BufferedCall call, byte[] bytes, ClientResponse response) {
        super();
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
        JobHandle job = ChannelUtils.f();
        this.status = response.g();
        this.version = response.h();
        this.requestTime = response.e();
        this.responseTime = response.f();
        this.headers = response.a();
        this.coroutineContext = response.getCoroutineContext().d0(job);
        // The body channel is built from the given bytes rather than from the source response's
        // content.
        this.content = ChannelUtils.a(bytes);
    }

    /**
     * This override and the accessors below return the values captured in the constructor and
     * never call back into the source response.
     */
    @Override
    public final HeaderMap a() {
        return this.headers;
    }

    @Override
    public final ClientCall b() {
        return this.call;
    }

    @Override
    public final ReadChannel c() {
        return this.content;
    }

    @Override
    public final Timestamp e() {
        return this.requestTime;
    }

    @Override
    public final Timestamp f() {
        return this.responseTime;
    }

    @Override
    public final ResponseStatus g() {
        return this.status;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final ProtocolVersion h() {
        return this.version;
    }
}
