/*
 * Turns a native ticket into a stream of UI states that follows the clock. observeTicket combines
 * five flows: the ticket's phase, a seconds countdown during the hold-off, the entitlement code
 * bitmap, the logo and a decoded security image. The combined work runs on the compute context.
 * While the phase is INVALID, the code is always shown as unavailable, whatever the code flow
 * produced.
 */
package app.core

import android.graphics.Bitmap
import de.rendavia.networktime.tickerFlow
import de.rendavia.networktime.waitUntil
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class NativeTicketPresenter(
    private val entitlementCodeBitmapGenerator: EntitlementCodeBitmapGenerator,
    private val bitmapHelper: BitmapDecoder,
    internal val timeProvider: TimeProvider,
    internal val getSecuredTicketUseCase: BarcodeLoader,
    @ComputeDispatcher private val computeContext: CoroutineContext,
) {

    /**
     * The bytes are decoded when this is called, not when the returned flow is collected.
     */
    internal suspend fun encodeBitmap(data: AztecCode.Image): Flow<Resource<Bitmap>> {
        val bitmap = bitmapHelper.decode(data.data)
        return ValueEmitter(Resource.Success(bitmap)) as Flow<Resource<Bitmap>>
    }

    internal fun bitmapMapper(): suspend (ByteArray) -> Bitmap = { entitlementCodeBitmapGenerator.generateBitmap(it) }

    fun observeTicket(ticket: NativeTicket): Flow<NativeTicketUi> {
        val stateFlow = ticketStateFlow(ticket)
        val expiry = ticket.timeOfPurchase
        // With no purchase time there is never a countdown, only the no-timer style.
        val expiryFlow: Flow<LoadingIndicator.IndicatorStyle> = if (expiry == null) {
            flowOf(LoadingIndicator.IndicatorStyle.NoneStyle.INSTANCE)
        } else {
            val validSeconds = ticket.holdOffDuration.seconds
            val accuracy = Duration.ofSeconds(1)
            val ticker = timeProvider.tickerFlow(expiry, accuracy)
            // Each tick is subtracted from the hold-off length in seconds. With a 30 s hold-off, a
            // tick of 12 shows 18, and a tick of 30 or more hides the timer.
            ticker.map { tick ->
                val left = validSeconds - tick
                if (left > 0) LoadingIndicator.IndicatorStyle.TimerSecondsStyle(left.toInt())
                else LoadingIndicator.IndicatorStyle.NoneStyle.INSTANCE
            }
        }
        // combine emits nothing until this flow has emitted at least once, so the UI waits for the
        // first code bitmap.
        val priceFlow = flow<EntitlementCodeBitmap> { entitlementCodeFlow(ticket, this@NativeTicketPresenter) }
        val contentFlow = flowOf(ticket.animatedLogo?.let { AnimatedLogo.Visible(it, true) } ?: AnimatedLogo.Hidden)
        val barcodeFlow = flow {
            val image = ticket.securityImage
            // Only Raw image data is decoded; any other kind yields a null barcode.
            emit(if (image is ImageData.Raw) bitmapHelper.decode(image.data) else null)
        }
        // After each flow has produced a first value, every later emission from any of them
        // rebuilds the UI. flowOn moves all upstream work, including bitmap decoding, onto the
        // compute context.
        return combine(stateFlow, expiryFlow, priceFlow, contentFlow, barcodeFlow) { state, expiry, price, content, barcode ->
            NativeTicketUi(
                ticket,
                state,
                expiry,
                if (state == TicketState.INVALID) EntitlementCodeBitmap.Unavailable else price,
                content,
                barcode
            )
        }.flowOn(computeContext)
    }

    /**
     * The ticket's phase now, then again at each boundary: the hold-off after purchase, the start
     * and the end of validity.
     */
    private fun ticketStateFlow(ticket: NativeTicket): Flow<TicketState> = flow {
        while (true) {
            // The clock is read again on every pass, so a wake-up that comes slightly late still
            // lands in the right branch.
            val now = timeProvider.now()
            val holdUntil = ticket.timeOfPurchase?.plus(ticket.holdOffDuration)
            when {
                // The hold-off is checked first, so it overrides FUTURE and VALID. For example,
                // bought at minute 0 with a 2-minute hold-off and validity already begun: minute 1
                // gives WARN, and after waking at minute 2 the loop gives VALID.
                holdUntil != null && now >= ticket.timeOfPurchase && now < holdUntil -> {
                    emit(TicketState.WARN)
                    timeProvider.waitUntil(holdUntil)
                }
                now < ticket.validityStart -> {
                    emit(TicketState.FUTURE)
                    timeProvider.waitUntil(ticket.validityStart)
                }
                now < ticket.validityEnd -> {
                    emit(TicketState.VALID)
                    timeProvider.waitUntil(ticket.validityEnd)
                }
                else -> {
                    emit(TicketState.INVALID)
                    // INVALID is final: the flow completes, and combine keeps using this last
                    // phase.
                    return@flow
                }
            }
        }
    }
}
