package app.core

import de.rendavia.networktime.tickerFlow
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class NativeTicketPresenter(
    private val entitlementCodeBitmapGenerator: EntitlementCodeBitmapGenerator,
    private val bitmapHelper: BitmapDecoder,
    internal val timeProvider: TimeProvider,
    internal val getSecuredTicketUseCase: BarcodeLoader,
    @ComputeDispatcher private val computeContext: CoroutineContext,
) {

    internal suspend fun encodeBitmap(data: AztecCode.Image): ValueEmitter {
        val bitmap = bitmapHelper.decode(data.data)
        return ValueEmitter(Resource.Success(bitmap))
    }

    fun ticketFlow(ticket: Ticket5): Flow<NativeTicketUi> {
        val stateFlow = LambdaFlow(ticketStateFlow(ticket))
        val expiry = ticket.timeOfPurchase
        // Without a purchase time there is nothing to count down from, so the countdown slot gets
        // a single NoneStyle value.
        val expiryFlow = if (expiry == null) {
            ValueEmitter(LoadingIndicator.IndicatorStyle.NoneStyle)
        } else {
            val validMillis = ticket.holdOffDuration.seconds
            // One-second accuracy makes the ticker drive the countdown once per second.
            val accuracy = Duration.ofSeconds(1)
            val ticker = tickerFlow(timeProvider, expiry, accuracy)
            ExpiryCountdownFlow(ticker, validMillis, expiry)
        }
        val priceFlow = LambdaFlow(entitlementCodeFlow(ticket))
        val contentFlow = LambdaFlow(ticketContentFlow(ticket))
        val barcodeFlow = LambdaFlow(barcodeBitmapFlow(ticket))
        // combine emits only once all five flows have produced a value, then on each change. An
        // INVALID state hides the entitlement bitmap. flowOn moves all upstream work onto the
        // compute context.
        return combine(stateFlow, expiryFlow, priceFlow, contentFlow, barcodeFlow) { state, expiry, price, content, barcode ->
            NativeTicketUi(
                ticket = ticket,
                state = state,
                expiryCountdown = expiry,
                entitlementCodeBitmap = if (state == TicketState.INVALID) EntitlementCodeBitmap.Unavailable else price,
                ticketContent = content,
                barcodeBitmap = barcode
            )
        }.flowOn(computeContext)
    }
}
