/*
 * SSLSocketFactory subclass whose every method ends in throw null, raising NullPointerException,
 * so it yields no cipher suites and no sockets. The methods are final, so a subclass cannot
 * replace them, and code handed this factory fails on its first call to it.
 */
package app.core;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public class UnsupportedSocketFactory extends SSLSocketFactory {

    @Override
    public final String[] getDefaultCipherSuites() {
        throw null;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        throw null;
    }

    @Override
    public final Socket createSocket(Socket s,
                               String host,
                               int port,
                               boolean autoClose) {
        throw null;
    }

    @Override
    public final Socket createSocket(String host,
                               int port) {
        throw null;
    }

    @Override
    public final Socket createSocket(String host,
                               int port,
                               InetAddress localHost,
                               int localPort) {
        throw null;
    }

    @Override
    public final Socket createSocket(InetAddress host,
                               int port) {
        throw null;
    }

    @Override
    public final Socket createSocket(InetAddress address,
                               int port,
                               InetAddress localAddress,
                               int localPort) {
        throw null;
    }
}
