/*
 * Finds the earliest state end among the given tickets that lies before a fallback date, and
 * returns the fallback when no ticket ends earlier.
 */
package de.rendavia.mticket.model.ticket

import android.content.Context
import java.util.Date

object TicketListHelper {
    fun getNextStateChangeDate(
        context: Context,
        ticketList: List<BaseTicketMeta?>,
        fallback: Date,
    ): Date {
        var nextDate = fallback
        for (ticketMeta in ticketList) {
            if (ticketMeta == null) continue
            // Null entries and states without an end are skipped, so an empty list returns the
            // fallback unchanged.
            val state = ticketMeta.getTicketState(context, 0)
            if (state.hasEnd()) {
                val end = state.end
                if (end.before(nextDate)) {
                    nextDate = end
                }
            }
        }
        return nextDate
    }
}
