/*
 * Contract for carrying one HTTP exchange: write the request and its body, flush or finish it,
 * read the response headers, open the response body, or cancel.
 */
package app.core;

import java.io.IOException;

public interface ExchangeCodec {
    void cancel();

    ByteSink createRequestBody(HttpRequest httpRequest, long l);

    void finishRequest();

    void flushRequest();

    HttpResponse.Builder readResponseHeaders(boolean z) throws IOException;

    long reportedLength(HttpResponse httpResponse);

    HttpResponseBody openResponseBody();

    StreamSource2 openResponseSource(HttpResponse httpResponse);

    void writeRequest(HttpRequest httpRequest) throws IOException;
}
