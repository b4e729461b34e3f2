package de.rendavia.mobility.ticket.api

import app.core.Resource
import app.core.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Flow-building body of the ticket flow of [TicketService].
 *
 * 1. Emits a loading [Resource].
 * 2. Calls [TicketService.cancelTicket]; a failure is kept for later.
 * 3. Collects [TicketService.requestTicket] and emits a success or error [Resource]
 *    for every emitted ticket.
 *
 * @property useCase The [TicketService] for ticket operations.
 * @property ticketId The identifier of the ticket to operate on.
 * @property ticketCode The code of the ticket to operate on.
 */
internal class TicketFlowLambda(
    val useCase: TicketService,
    val ticketId: String,
    val ticketCode: String,
) {
    /**
     * Emits progress and result states into [collector].
     *
     * @param collector The flow collector that receives the operation progress and result.
     */
    suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.loading())

        val isFirstSuccess = Ref.BooleanRef()
        isFirstSuccess.element = true
        // Holds the cancelTicket failure until the first null ticket arrives, which then reports
        // this exception instead of a generic one.
        val errorHolder = Ref.ObjectRef<Exception?>()

        try {
            useCase.cancelTicket(ticketId, ticketCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!isFirstSuccess.element) {
                collector.emit(Resource.error(null, e))
            }
            errorHolder.element = e
        }

        if (!isFirstSuccess.element) return

        // Ticket collection runs even when cancelTicket failed; that failure only surfaces through
        // a later null emission.
        try {
            (useCase.requestTicket(ticketId, ticketCode) as Flow<Ticket?>)
                .collect(TicketEmitCollector(collector, errorHolder, isFirstSuccess))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure of the ticket flow itself ends the flow with one error result; results
            // already emitted stay as they are.
            collector.emit(Resource.error(null, e))
        }
    }

    /**
     * Collector wrapper that maps a nullable [Ticket] emission
     * into a [Resource] emission for the operation flow.
     *
     * Emits [Resource.Success] when a ticket is present,
     * or an error result with the captured exception (or a new [TicketException])
     * when the ticket is null.
     */
    private class TicketEmitCollector(
        private val collector: FlowCollector<Resource<Any>>,
        private val errorHolder: Ref.ObjectRef<Exception?>,
        private val isFirstSuccess: Ref.BooleanRef,
    ) : FlowCollector<Ticket?> {
        /**
         * Maps the incoming [value] to a [Resource] emission.
         */
        override suspend fun emit(value: Ticket?) = emitResult(value)

        /**
         * Emits a [Resource] based on the emitted ticket and resets the stored state.
         *
         * @param ticket The emitted ticket data.
         */
        suspend fun emitResult(ticket: Ticket?) {
            if (ticket != null) {
                val result = Resource.Success(ticket)
                collector.emit(result)
                isFirstSuccess.element = false
                // Clearing here means a stored cancel error is dropped once any ticket has
                // arrived, so it never reaches a later null emission.
                errorHolder.element = null
            } else {
                // Only the first null ticket can carry the stored cancel error; the holder is
                // cleared afterwards, so later nulls get a new TicketException.
                val error = errorHolder.element ?: TicketException()
                val result = Resource.error(null, error)
                collector.emit(result)
                isFirstSuccess.element = false
                errorHolder.element = null
            }
        }
    }

    /**
     * [FlowCollector] whose [emit] always fails with a [NullPointerException].
     *
     * @param T The type of values emitted to this collector.
     */
    @Suppress("UNUSED")
    private class NullTicketCollector<T> : FlowCollector<T> {
        /**
         * Called for each emitted value.
         *
         * @param value The emitted value.
         */
        override suspend fun emit(value: T) {
            throw NullPointerException()
        }
    }
}
