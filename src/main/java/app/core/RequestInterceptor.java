/*
 * OkHttp interceptor that also exposes an integer order through getOrder.
 */
package app.core;

import okhttp3.Interceptor;

public interface RequestInterceptor extends Interceptor {
    int getOrder();
}
