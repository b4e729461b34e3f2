/*
 * OkHttp interceptor that passes each request down the chain unchanged. When the response is
 * unsuccessful, it reports the status code and request URL to the event logger, then returns the
 * response as it came.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ErrorLoggingInterceptor implements Interceptor {
    public final EventLogger logger;

    public ErrorLoggingInterceptor(EventLogger logger) {
        super();
        this.logger = logger;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // isSuccessful covers codes 200 to 299, so redirects and all 4xx and 5xx codes reach the
        // logging branch.
        if(!response.isSuccessful()) {
            int code = response.code();
            // 304 (not modified) is not reported
            if(code != 304) {
                this.logger.logRequestFailed(code, request.url().toString());
            }
        }

        return response;
    }
}
