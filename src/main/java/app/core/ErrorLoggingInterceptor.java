package app.core;

import okhttp3.Request;

/**
 * Returns every response unchanged. Only failed responses reach the logger, with their status code
 * and URL.
 */
public class ErrorLoggingInterceptor implements Converter2 {
    public final SyncCallback logger;

    public ErrorLoggingInterceptor(SyncCallback logger) {
        super();
        this.logger = logger;
    }

    @Override
    public final Response convert(Chain chain) {
        Request request = chain.request;
        Response response = chain.proceed(request);
        if(!response.isSuccessful()) {
            int code = response.code;
            // 304 (not modified) is not reported
            if(code != 304) {
                this.logger.onStatus(code, request.url.urlString);
            }
        }

        return response;
    }
}
