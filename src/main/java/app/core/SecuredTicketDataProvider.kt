/*
 * Produces a cold barcode flow that loops for as long as the collecting coroutine is active. Each
 * round emits a loading state, waits half a second, and then emits either a success or an error. A
 * success wraps the raw Aztec data in marker bytes that carry an increasing iteration counter. The
 * next round then waits until the next 10-second period counted from the start.
 */
package app.core

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class SecuredTicketDataProvider: BarcodeLoader {
    override fun loadBarcode(
        key: TicketKey,
        aztecCode: AztecCode.Raw
    ) = flow {
        var iteration = 0
        val startTime = SystemClock.uptimeMillis()
        while (currentCoroutineContext().isActive) {
            emit(Resource.loading(null))
            // Cancellation is rethrown so it ends the flow instead of becoming an error resource.
            val result = try {
                delay(500)
                Resource.success(
                    "<secured: iteration=${iteration++} data=".toByteArray() + aztecCode.data + ">".toByteArray()
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Resource.error(null, e)
            }
            emit(result)
            // wait until the next 10 second period since the start has begun
            delay(10000 - (SystemClock.uptimeMillis() - startTime - 1) % 10000 + 1)
        }
    }
}
