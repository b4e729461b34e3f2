/*
 * Holds one CiCo action record mapped to JSON by CiCoActionDtoJsonAdapter; latitude, longitude,
 * actionTrigger, actionName and stationSelectionType may be null, while the other four fields are
 * required.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import de.rendavia.xixo.sdk.transportation.StationSelectionType
import eos.CiCoActionName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CiCoActionDto(
    val action: String,
    val latitude: Double?,
    val longitude: Double?,
    val recordingId: String,
    val stationId: String,
    val manualStationSelection: Boolean,
    val actionTrigger: String?,
    val actionName: CiCoActionName?,
    val stationSelectionType: StationSelectionType?,
) {
    companion object
}
