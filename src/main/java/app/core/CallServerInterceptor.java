/*
 * Sends one HTTP exchange over an already chosen connection and turns the reply into a Response.
 * convert takes the Transmitter, its ExchangeCodec, the call and the connection from the chain. It
 * writes the request headers, streams the body when one is allowed and finishes the request, then
 * reads the response headers, skipping one informational reply, and attaches a body. The
 * Transmitter is state shared by every step: header reads, body sinks, failure reporting and the
 * retry decision all go through it. When the transmitter allows retry, send errors are held back,
 * so a server that answers early still yields its response.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Sink;

public final class CallServerInterceptor implements Converter2 {
    /**
     * When true, a 101 reply gets an empty body instead of the body supplied by the transmitter.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response convert(InterceptorChain interceptorChain) {
        try {
            Transmitter transmitter = interceptorChain.transmitter;
            // A chain without a transmitter fails here with a NullPointerException before anything
            // is written.
            Intrinsics.checkNotNull(transmitter);
            ExchangeCodec exchangeCodec = transmitter.exchange;
            SentinelHolder3 sentinelHolder3 = transmitter.eventListener;
            RealCall realCall = transmitter.call;
            RealConnection realConnection = transmitter.connection;
            Request request = interceptorChain.request;
            AbstractRequestHandler abstractRequestHandler = request.body;
            // Taken before the headers are written and stamped as sentRequestAtMillis on every
            // response built below, so the measured time includes writing the request.
            long currentTimeMillis = System.currentTimeMillis();
            Response.Builder builderReadResponseHeaders = null;
            // Tracks whether the header-read start step still has to run; it goes false after the
            // first successful header read, whether that was the early 100-continue read or the
            // normal one.
            boolean invokeStartEvent = true;
            IOException sendRequestException = null;
            try {
                try {
                    // The getClass() calls only force a null check on the listener; each is paired
                    // with a non-null check of the call.
                    sentinelHolder3.getClass();
                    Intrinsics.checkNotNullParameter(realCall, "call");
                    exchangeCodec.writeRequest(request);
                } catch (IOException e) {
                    sentinelHolder3.getClass();
                    Intrinsics.checkNotNullParameter(realCall, "call");
                    // Write failures are reported to the transmitter before they reach the outer
                    // handler, which decides whether to keep them for later.
                    transmitter.exchangeFailed(e);
                    throw e;
                }
                // A body is written only for methods accepted by EmptyArrays.isMutatingMethod that
                // actually carry a body; otherwise the request side is reported done at once.
                if (EmptyArrays.isMutatingMethod(request.method) && abstractRequestHandler != null) {
                    // With Expect: 100-continue the headers are flushed and the response headers
                    // are read early; a non-null builder means the server answered before the
                    // body, so the body is not sent.
                    if (StringsKt.equalsIgnoreCase("100-continue", request.headers.get("Expect"))) {
                        try {
                            exchangeCodec.flushRequest();
                        } catch (IOException e) {
                            sentinelHolder3.getClass();
                            Intrinsics.checkNotNullParameter(realCall, "call");
                            transmitter.exchangeFailed(e);
                            throw e;
                        }
                        builderReadResponseHeaders = transmitter.readResponseHeaders(true);
                        sentinelHolder3.getClass();
                        Intrinsics.checkNotNullParameter(realCall, "call");
                        invokeStartEvent = false;
                    }
                    // No early answer: a sink sized by the body's contentLength is wrapped in the
                    // transmitter's RequestBodySink and a buffer, the handler writes into it, and
                    // it is closed once the handler returns.
                    if (builderReadResponseHeaders == null) {
                        transmitter.requestBodyOpen = false;
                        AbstractRequestHandler requestBody = request.body;
                        Intrinsics.checkNotNull(requestBody);
                        long contentLength = requestBody.contentLength();
                        sentinelHolder3.getClass();
                        Intrinsics.checkNotNullParameter(realCall, "call");
                        Sink sinkCreateRequestBody = exchangeCodec.createRequestBody(request, contentLength);
                        BufferedSink bufferedSinkBuffer = FloatUtils.buffer(transmitter.new RequestBodySink(sinkCreateRequestBody, contentLength));
                        abstractRequestHandler.process(bufferedSinkBuffer);
                        bufferedSinkBuffer.close();
                    } else {
                        // Early answer received: the request side is reported done without a body,
                        // and if the connection has no active call the response body is opened and
                        // closed right away.
                        realCall.messageDone(transmitter, true, false, null);
                        if (realConnection.activeCall == null) {
                            exchangeCodec.openResponseBody().close();
                        }
                    }
                } else {
                    realCall.messageDone(transmitter, true, false, null);
                }
                try {
                    // finishRequest runs on every path that gets this far, with or without a body.
                    exchangeCodec.finishRequest();
                } catch (IOException e) {
                    transmitter.exchangeFailed(e);
                    throw e;
                }
            } catch (IOException e2) {
                // A PhysicalFailure, or any failure when the transmitter disallows retry, ends the
                // call now; otherwise the error is kept and a response is still read.
                if (e2 instanceof PhysicalFailure) {
                    throw e2;
                }
                if (!transmitter.canRetry) {
                    throw e2;
                }
                sendRequestException = e2;
            }
            try {
                if (builderReadResponseHeaders == null) {
                    // Headers are read here unless the 100-continue step already produced them.
                    builderReadResponseHeaders = transmitter.readResponseHeaders(false);
                    Intrinsics.checkNotNull(builderReadResponseHeaders);
                    if (invokeStartEvent) {
                        sentinelHolder3.getClass();
                        Intrinsics.checkNotNullParameter(realCall, "call");
                        invokeStartEvent = false;
                    }
                }
                builderReadResponseHeaders.request = request;
                builderReadResponseHeaders.protocol = realConnection.protocol;
                builderReadResponseHeaders.sentRequestAtMillis = currentTimeMillis;
                builderReadResponseHeaders.receivedResponseAtMillis = System.currentTimeMillis();
                Response responseBuild = builderReadResponseHeaders.build();
                int i = responseBuild.code;
                // Interim codes 100 and 102 to 199 are dropped and the next headers are read once;
                // 101 is kept. For example, a 103 followed by 200 returns the 200, while two
                // interim replies in a row return the second one.
                if (i == 100 || (102 <= i && i < 200)) {
                    Response.Builder builderReadResponseHeaders2 = transmitter.readResponseHeaders(false);
                    Intrinsics.checkNotNull(builderReadResponseHeaders2);
                    if (invokeStartEvent) {
                        sentinelHolder3.getClass();
                        Intrinsics.checkNotNullParameter(realCall, "call");
                    }
                    builderReadResponseHeaders2.request = request;
                    builderReadResponseHeaders2.protocol = realConnection.protocol;
                    builderReadResponseHeaders2.sentRequestAtMillis = currentTimeMillis;
                    builderReadResponseHeaders2.receivedResponseAtMillis = System.currentTimeMillis();
                    responseBuild = builderReadResponseHeaders2.build();
                    i = responseBuild.code;
                }
                sentinelHolder3.getClass();
                Intrinsics.checkNotNullParameter(realCall, "call");
                // Only a WebSocket call that receives 101 gets Util.emptyBody; every other
                // response takes its body from transmitter.responseBody.
                if (this.forWebSocket && i == 101) {
                    Response.Builder builderNewBuilder = responseBuild.newBuilder();
                    builderNewBuilder.body = Util.emptyBody;
                    responseBuild = builderNewBuilder.build();
                } else {
                    Response.Builder builderNewBuilder2 = responseBuild.newBuilder();
                    builderNewBuilder2.body = transmitter.responseBody(responseBuild);
                    responseBuild = builderNewBuilder2.build();
                }
                // A Connection: close header on either the request or the response makes the codec
                // open and close the response body here.
                if (StringsKt.equalsIgnoreCase("close", responseBuild.request.headers.get("Connection")) || StringsKt.equalsIgnoreCase("close", Response.header(responseBuild, "Connection"))) {
                    exchangeCodec.openResponseBody().close();
                }
                // 204 and 205 must carry no content: a 204 whose body reports length 12 throws
                // ProtocolException "HTTP 204 had non-zero Content-Length: 12". A missing body
                // counts as -1 and passes.
                if (i == 204 || i == 205) {
                    ResponseBody body = responseBuild.body;
                    long contentLength = body == null ? -1L : body.contentLength();
                    if (contentLength > 0L) {
                        ResponseBody body2 = responseBuild.body;
                        Long bodyLength = body2 == null ? null : Long.valueOf(body2.contentLength());
                        throw new ProtocolException("HTTP " + i + " had non-zero Content-Length: " + bodyLength);
                    }
                }
                return responseBuild;
            } catch (IOException e3) {
                // If sending had already failed, the read failure e3 is handed with it to
                // FileDescriptor.addSuppressed, and the send error is the one that propagates.
                if (sendRequestException != null) {
                    FileDescriptor.addSuppressed(sendRequestException, e3);
                    throw sendRequestException;
                }
                throw e3;
            }
        } catch (Throwable th) {
            // Every throwable, checked IOExceptions included, is rethrown unchanged through
            // sneakyThrow, because convert declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
