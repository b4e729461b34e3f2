/*
 * Fills a header layout's missing background and rows from a global layout, then mutates and
 * returns the same base instance; values already set in the base take priority.
 */
package de.rendavia.mticket.ticket.header

import de.rendavia.mticket.model.ticket.TicketHeaderLayout

object TicketHeader2LayoutMerger {
    fun mergeLayout(
        globalHeaderLayout: TicketHeaderLayout,
        baseHeaderLayout: TicketHeaderLayout
    ) : TicketHeaderLayout {
        if (baseHeaderLayout.background == null) baseHeaderLayout.background =
            globalHeaderLayout.background
        if (baseHeaderLayout.rows == null) baseHeaderLayout.rows = globalHeaderLayout.rows
        return baseHeaderLayout
    }
}
