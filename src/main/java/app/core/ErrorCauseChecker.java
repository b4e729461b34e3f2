/*
 * Treats a throwable as a network failure when it is a socket, TLS, unknown-host or
 * unknown-service exception, subclasses included; null and anything else give false.
 */
package app.core;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;

public final class ErrorCauseChecker {
    private ErrorCauseChecker() {
    }

    public static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof SocketException ||
                throwable instanceof SSLException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof UnknownServiceException;
    }
}
