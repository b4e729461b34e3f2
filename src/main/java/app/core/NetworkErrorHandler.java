/*
 * Maps socket, SSL, unknown-host and unknown-service exceptions, including their subclasses, to a
 * dialog with the network error title and message, and returns null for any other throwable.
 */
package app.core;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorHandler implements ErrorHandler {

    @Override
    public final HandleResult mapError(Throwable throwable) {
        if (throwable instanceof SocketException ||
                throwable instanceof SSLException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof UnknownServiceException) {
            return new HandleResult.ShowDialog(new ResourceText(R.string.eos_cibo__error_network_title), new ResourceText(R.string.eos_cibo__error_message_network_issues), true, throwable);
        }

        return null;
    }

    @Override
    public final int getRetryCount() {
        return 1200;
    }

    @Override
    public final void report(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

    }
}
