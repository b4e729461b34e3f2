/*
 * Adapts TLS sockets backed by Conscrypt. It enables session tickets, sets the application
 * protocol names offered for negotiation, and reads back the negotiated one. Other sockets are
 * left alone.
 */
package app.core

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

    override fun isAvailable(): Boolean = ConscryptSupport.available

    override fun supportsTls(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (supportsTls(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            // Non-Conscrypt sockets report no negotiated protocol.
            null
        }
    }

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (supportsTls(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.protocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                ConscryptSupport.available
                // The factory matches only when Conscrypt support is present and the socket itself
                // is a Conscrypt socket. Each delegate it creates is a new adapter.
                return ConscryptSupport.instance.isSupported() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createDelegate(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
