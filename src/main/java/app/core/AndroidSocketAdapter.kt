/*
 * Adapts TLS socket setup to the Android SSLSockets API, which is available only when a platform
 * check passes and the device runs Android 10 (Q) or later. configureTls prepares the socket and
 * writes the ALPN protocol names into its parameters, and getSelectedProtocol reads back the
 * protocol chosen during the handshake.
 */
package app.core

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : TlsPlatform {
    override val isAvailable: Boolean
        get() = Platform.a.c() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun supportsTls(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        socket.applicationProtocol.let { if (it == null || it == "") null else it }

    @SuppressLint("NewApi")
    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<okhttp3.Protocol>
    ) {
        try {
            SslSocketCompat.prepare(socket)

            // Enable ALPN.
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols =
                Platform.a.a(protocols).toTypedArray()
            // Writing the parameters back is what applies the changed ALPN list to the socket.
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException, so it is
            // reported as a connection failure.
            throw IOException("Android internal error", iae)
        }
    }
}
