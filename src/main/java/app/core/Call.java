/*
 * Describes an asynchronous HTTP call over OkHttp's Request and Timeout; its nested Factory turns
 * a Request into an OkHttp RealCall.
 */
package app.core;

import okio.Timeout;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public interface Call
extends Cloneable {
    void cancel();

    void enqueue(Callback callback);

    boolean isExecuted();

    Timeout timeout();

    Request request();

    public static interface Factory {
        RealCall newCall(Request request);
    }
}
