/*
 * Detail of one journey. Inside this class the nested Journey shadows app.core.Journey, and its
 * nullable lists and entries need checks before use.
 */
package app.core

data class JourneyDetail(
    val journey: Journey,
    val delegationMode: Boolean
) {
    data class Journey(
        val deviceId: String?,
        val sections: List<Section?>?,
        val calculationType: CalculationType
    )

    data class Section(
        val lineName: String?,
        val direction: String?,
        val meansOfTransport: String?,
        val segments: List<TripSegment?>?
    )
}
