/*
 * A TlsPlatform that forwards TLS setup and protocol lookup to a delegate. A SocketAdapterFactory
 * creates that delegate the first time it accepts a socket. Until then configureTls does nothing
 * and getSelectedProtocol returns null, while supportsTls asks only the factory.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements TlsPlatform
{
    public TlsPlatform delegate;
    public final SocketAdapterFactory factory;

    public DelegatingSocketAdapter(final SocketAdapterFactory factory) {
        this.factory = factory;
    }

    // lazily creates the delegate once a matching socket is seen
    public final synchronized TlsPlatform getDelegate(final SSLSocket sslSocket) {
        // Being synchronized means the delegate is created at most once, even under concurrent
        // calls. Once set, it serves every later socket, including sockets the factory would not
        // match.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.createDelegate(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final void configureTls(final SSLSocket sslSocket, final String hostname, final List<? extends WireProtocol> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "protocols");
        final TlsPlatform delegate = this.getDelegate(sslSocket);
        // If no delegate exists yet, protocol configuration is silently skipped for this socket.
        if (delegate != null) {
            delegate.configureTls(sslSocket, hostname, list);
            return;
        }
    }

    @Override
    public final String getSelectedProtocol(final SSLSocket sslSocket) {
        final TlsPlatform delegate = this.getDelegate(sslSocket);
        String selectedProtocol;
        if (delegate == null) {
            selectedProtocol = null;
        }
        else {
            selectedProtocol = delegate.getSelectedProtocol(sslSocket);
        }
        return selectedProtocol;
    }

    @Override
    public final boolean isAvailable() {
        // Always true, because whether TLS is handled is decided per socket in supportsTls.
        return true;
    }

    @Override
    public final boolean supportsTls(final SSLSocket sslSocket) {
        // Checks only the factory's match, without creating a delegate.
        return this.factory.matchesSocket(sslSocket);
    }

    public interface SocketAdapterFactory {

        boolean matchesSocket(final SSLSocket socket);

        TlsPlatform createDelegate(final SSLSocket socket);
    }
}
