/*
 * Row kinds of a bead-chain list: a station with an optional time, a vehicle with an optional
 * destination and an expansion state, or an expansion row with a count.
 */
package app.core

import java.time.Instant

sealed class BeadChainItem {
    data class StationItem(
        val time: Instant?,
        val name: String,
        val type: StationType,
        val coloring: TripColoringInfo
    ) : BeadChainItem()

    data class VehicleItem(
        val id: Int,
        val name: String,
        val destination: String?,
        val coloring: TripColoringInfo,
        val state: ExpansionState
    ) : BeadChainItem()

    data class ExpansionItem(
        val count: Int,
        val expanded: Boolean
    ) : BeadChainItem()
}
