/*
 * Builds the stream of code images shown for a ticket. When visibility is timed and the hold-off
 * after purchase is still running, entitlementCodeFlow first emits a countdown and suspends until
 * the threshold. It then forwards barcode states, either from encoding an image code or from
 * loading a raw code. For a raw code, resourceFlowWithInit drops repeated resources and turns each
 * remaining one's data into a bitmap.
 */
package app.core

import de.rendavia.networktime.waitUntil
import java.util.Arrays
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<EntitlementCodeBitmap>.entitlementCodeFlow(
    ticket: NativeTicket,
    presenter: NativeTicketPresenter,
) {
    // Keep the code hidden until the hold-off period after purchase has passed
    if (ticket.isBarcodeVisibilityTimed) {
        val timeOfPurchase = ticket.timeOfPurchase
        if (timeOfPurchase != null) {
            val holdOffDuration = ticket.holdOffDuration
            // Example: a purchase at 10:00 with a 90 s hold-off gives a threshold of 10:01:30, so
            // a check at 10:00:30 shows the countdown and one at 10:02 skips it.
            val visibilityThreshold = timeOfPurchase.plus(holdOffDuration)
            if (presenter.timeProvider.now().isBefore(visibilityThreshold)) {
                // The countdown carries the full hold-off, built from seconds plus nanos, rather
                // than the time still left.
                emit(
                    EntitlementCodeBitmap.Countdown(
                        visibilityThreshold,
                        holdOffDuration.seconds.seconds + holdOffDuration.nano.nanoseconds,
                    ),
                )
                // The barcode branch below starts only after the provider's clock reaches the
                // threshold.
                presenter.timeProvider.waitUntil(visibilityThreshold)
            }
        }
    }

    val entitlementCode = ticket.aztecCode
    when (entitlementCode) {
        is AztecCode.Image -> emitAll(MappedEntitlementFlow(presenter.encodeBitmap(entitlementCode)))

        is AztecCode.Raw -> emitAll(
            MappedEntitlementFlow(
                presenter.getSecuredTicketUseCase
                    .loadBarcode(ticket.securityProviderKey, entitlementCode)
                    .resourceFlowWithInit(
                        equal = Arrays::equals,
                        init = presenter.bitmapMapper(),
                    ),
            ),
        )
    }
}

/**
 * Passes on only resources that differ from the previous one (data compared with [equal]) and
 * turns their data into the target type with [init].
 */
internal fun <T : Any, R : Any> Flow<Resource<T>>.resourceFlowWithInit(
    equal: (T, T) -> Boolean,
    init: suspend (T) -> R,
): Flow<Resource<R>> = distinctUntilChanged { old, new ->
    val oldData = old.data
    val newData = new.data
    // Null data on both sides passes the identity check, while null next to non-null data always
    // counts as a change.
    old.javaClass == new.javaClass && old.error == new.error &&
        (oldData === newData || (oldData != null && newData != null && equal(oldData, newData)))
}.map { resource ->
    val data = resource.data?.let { init(it) }
    // A success without data makes requireNotNull throw; loading and error keep null data as null.
    when (resource) {
        is Resource.Success -> Resource.success(requireNotNull(data))
        is Resource.Loading -> Resource.loading(data)
        is Resource.Error -> Resource.error(data, resource.throwable)
    }
}
