/*
 * Produces an endless sequence of ticket states for one WebViewTicket. Each round reads the
 * current time and picks WARN, FUTURE, VALID or INVALID from the purchase time, the hold-off
 * window and the validity bounds. It logs and emits that state with start and end instants, then
 * waits until the chosen instant and evaluates again. Instants are converted using mismatch, the
 * offset between the time provider's clock and SystemClock.elapsedRealtime. Apart from exceptions,
 * the loop returns only from the INVALID branch when its end is Instant.MAX.
 */
package app.core

import android.os.SystemClock
import de.rendavia.networktime.waitUntil
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

internal class WebTicketStateLoop(
    private val presenter: TicketMapper2,
    private val window: WebViewTicket
) : suspend (FlowCollector<TicketMapper2.WebViewTicketWithState>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<TicketMapper2.WebViewTicketWithState>) {
        while (true) {
            val now = presenter.timeProvider.now()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Example: now at 1,000,000 ms and elapsedRealtime at 400,000 ms give a mismatch of
            // 600,000.
            val mismatch = now.toEpochMilli() - elapsedRealtime
            // Hold-off lasts holdOffDuration from timeOfPurchase; for example, purchase at 10:00
            // with a two-minute hold-off gives 10:02.
            val holdUntil = window.timeOfPurchase.plus(window.holdOffDuration)

            // Order matters: the hold-off test comes first, so a ticket inside its hold-off window
            // reports WARN even when it is before validityStart or past validityEnd.
            when {
                now >= window.timeOfPurchase && now < holdUntil -> {
                    presenter.logTicketState(
                        TicketState.WARN,
                        window.timeOfPurchase,
                        holdUntil
                    )
                    collector.emit(
                        TicketMapper2.WebViewTicketWithState(window, TicketState.WARN,
                            StateInfo(
                                presenter.toEpochMillisSafe(window.timeOfPurchase, mismatch),
                                presenter.toEpochMillisSafe(holdUntil, mismatch)
                            )
                        )
                    )
                    // After waiting until holdUntil, now is no longer before it, so the next round
                    // falls through to the FUTURE, VALID or INVALID checks.
                    presenter.timeProvider.waitUntil(holdUntil)
                }
                // Reached only outside the hold-off window and before validity starts. The wait
                // until end triggers a new evaluation at that instant.
                now < window.validityStart -> {
                    val start = presenter.clampInstant(
                        now,
                        Instant.MIN,
                        holdUntil
                    )
                    val end = presenter.minInstant(
                        now,
                        window.validityStart,
                        window.timeOfPurchase
                    )

                    presenter.logTicketState(TicketState.FUTURE, start, end)

                    collector.emit(
                        TicketMapper2.WebViewTicketWithState(window, TicketState.FUTURE,
                            StateInfo(
                                presenter.toEpochMillisSafe(start, mismatch),
                                presenter.toEpochMillisSafe(end, mismatch)
                            )
                        )
                    )

                    presenter.timeProvider.waitUntil(end)
                }
                // Reached when validityStart has passed but validityEnd has not. The same clamp
                // and minimum helpers pick the emitted range, with validityEnd as the candidate
                // end.
                now < window.validityEnd -> {
                    val start = presenter.clampInstant(
                        now,
                        window.validityStart,
                        holdUntil
                    )
                    val end = presenter.minInstant(
                        now,
                        window.validityEnd,
                        window.timeOfPurchase
                    )

                    presenter.logTicketState(TicketState.VALID, start, end)

                    collector.emit(
                        TicketMapper2.WebViewTicketWithState(window, TicketState.VALID,
                            StateInfo(
                                presenter.toEpochMillisSafe(start, mismatch),
                                presenter.toEpochMillisSafe(end, mismatch)
                            )
                        )
                    )

                    presenter.timeProvider.waitUntil(end)
                }
                else -> {
                    // Past validityEnd and outside hold-off; the end candidate is Instant.MAX, so
                    // any later change comes only from the other arguments of minInstant.
                    val start = presenter.clampInstant(
                        now,
                        window.validityStart,
                        holdUntil
                    )
                    val end = presenter.minInstant(
                        now,
                        Instant.MAX,
                        window.timeOfPurchase
                    )
                    presenter.logTicketState(TicketState.INVALID, start, end)

                    collector.emit(
                        TicketMapper2.WebViewTicketWithState(window, TicketState.INVALID,
                            StateInfo(
                                presenter.toEpochMillisSafe(start, mismatch),
                                presenter.toEpochMillisSafe(end, mismatch)
                            )
                        )
                    )

                    // With Instant.MAX as the end there is no instant to wait for, so the loop
                    // returns after emitting INVALID.
                    if (end == Instant.MAX) {
                        return
                    }

                    presenter.timeProvider.waitUntil(end)
                }
            }
        }
    }
}
