/*
 * Emits a price state for a best-price journey and tariff. If either is missing it emits Empty.
 * Otherwise it emits Loading, followed by either a Price or an Error.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.xixo.sdk.exceptions.XiXoApiException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

private suspend fun BestPriceJourneySelectionPresenter.ticketPrice(
    collector: FlowCollector<PriceState>,
    mode: BestPriceJourney?,
    stage: TariffSelection?,
) {
    if (mode == null || stage == null) {
        collector.emit(PriceState.Empty)
        return
    }
    collector.emit(PriceState.Loading)
    try {
        val result = bestPriceService.fetchPrice(mode, stage)
        collector.emit(
            PriceState.Price(
                amountAsDouble = result.amount.toDouble(),
                currency = result.currency
            )
        )
    } catch (ex: Throwable) {
        // Cancellation passes through untouched. An API error whose reasons include
        // UNDEFINED_PRICE produces an Error with no cause plus a dialog event on priceFlow. Any
        // other failure is carried inside the Error.
        if (ex is CancellationException) throw ex
        if (ex is XiXoApiException && ex.reasons.contains(ApiErrorReason.UNDEFINED_PRICE)) {
            collector.emit(PriceState.Error(null))
            priceFlow.emitEvent(
                DashboardEvent.CustomRes(
                    HeaderRes = R.string.eos_cibo__generic_error,
                    contentRes = R.string.eos_cibo__dashboard_best_price_dialog_undefined_price
                )
            )
        } else {
            collector.emit(PriceState.Error(ex))
        }
    }
}
