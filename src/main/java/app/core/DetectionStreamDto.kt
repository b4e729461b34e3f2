/*
 * Serializable upload body of one recording's iBeacon readings. originType defaults to SMARTPHONE
 * and is written out even when left at that default.
 */
package app.core

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DetectionStreamDto @JvmOverloads constructor(
    val originId: String,
    val recordingId: String,
    val iBeacons: List<@Serializable(with = IBeaconDto.Serializer::class) IBeaconDto?>,
    @EncodeDefault val originType: String = "SMARTPHONE",
)
