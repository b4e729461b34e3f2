/*
 * Platform hook for TLS sockets: check availability and per-socket support, configure hostname and
 * protocols, and read the selected protocol.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatform {
    boolean isAvailable();

    boolean supportsTls(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    void configureTls(SSLSocket socket, String hostname, List<? extends okhttp3.Protocol> protocols);
}
