package app.core

import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.withContext

/**
 * Resolves the host and runs the NTP request against it.
 */
internal class NtpRequestContinuation(
    private val host: String,
    private val client: NtpClient
) {
    suspend fun invokeSuspend(): Any {
        // Resolved on the caller's dispatcher; an unknown host throws UnknownHostException.
        val address: InetAddress = InetAddress.getByName(host)
        return withContext(client.ioDispatcher) {
            // No answer within 5 s fails the request: a lost packet would otherwise hold the sync, and every caller awaiting it, forever.
            DatagramSocket().use { it.soTimeout = 5_000; NtpClient.requestTime(client, address, it) }
        }
    }
}
