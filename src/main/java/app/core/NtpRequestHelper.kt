/*
 * Queries each configured NTP server in turn on the client's I/O dispatcher, keeping successful
 * samples and storing each failure at its server's index. The sample with the least network delay
 * becomes the time reference, with its clock offset added to its local response time. If every
 * server fails, all server and error pairs are thrown together.
 */
package app.core

import de.rendavia.networktime.ntp.NtpSyncException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class NtpRequestHelper(private val client: NtpClient) {

    suspend fun queryNtpServers(): TimeReference {
        // Parallel to NTP_SERVERS; an entry stays null when that server returned a sample.
        val errors = arrayOfNulls<Throwable>(NTP_SERVERS.size)
        val results = ArrayList<NtpSample>()
        for (i in NTP_SERVERS.indices) {
            // Any failure, including a failed cast to NtpSample, is caught here; ensureActive
            // rethrows cancellation instead of recording it as a server error.
            val sample = runCatching {
                withContext(client.ioDispatcher) {
                    NtpRequestContinuation(NTP_SERVERS[i], client).invokeSuspend() as NtpSample
                }
            }.getOrElse { currentCoroutineContext().ensureActive(); errors[i] = it; null }
            if (sample != null) {
                results.add(sample)
            }
        }
        // Pick the sample with the smallest round-trip delay
        val best = results.minByOrNull {
            // Example: request 100, receive 150, transmit 160, response 120 gives delay 20 - 10 =
            // 10, offset (50 + 40) / 2 = 45 and network time 165.
            it.responseTime - it.requestTime - (it.transmitTime - it.receiveTime)
        }
            ?: throw NtpSyncException(
                ArrayList(errors.mapIndexedNotNull { i, err ->
                    err?.let { Pair2(NTP_SERVERS[i], err) }
                })
            )
        // Clock offset ((receive - request) + (transmit - response)) / 2, applied to the response time
        val networkTime = (best.transmitTime - best.responseTime + (best.receiveTime - best.requestTime)) / 2 +
            best.responseTime
        return TimeReference(networkTime, best.responseTime, best.elapsedRealtime, TimeTrustLevel.RUNTIME)
    }

    companion object {
        // the system property "ntp.servers" (host names separated by commas) names others
        val NTP_SERVERS = System.getProperty("ntp.servers", "0.de.pool.ntp.org,1.de.pool.ntp.org,time.google.com")
            .trim().split(Regex("\\s*,\\s*")).toTypedArray()
    }
}
