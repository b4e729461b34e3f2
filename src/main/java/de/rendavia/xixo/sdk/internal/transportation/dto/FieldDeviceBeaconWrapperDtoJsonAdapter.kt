/*
 * Converts FieldDeviceBeaconWrapperDto to and from a JSON object holding "vehicles" and "stations"
 * arrays. Each array goes to a list adapter that Moshi builds for its element DTO type, so the
 * rules for parsing elements live in those element adapters. fromJson gathers both lists while
 * scanning keys and builds the wrapper only after endObject; toJson writes vehicles and then
 * stations.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FieldDeviceBeaconWrapperDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FieldDeviceBeaconWrapperDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehicles", "stations")

    /**
     * The parameterized List type makes Moshi resolve an adapter for
     * List<FieldDeviceVehicleBeaconDto> rather than for a raw list.
     */
    private val vehiclesAdapter: JsonAdapter<List<FieldDeviceVehicleBeaconDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FieldDeviceVehicleBeaconDto::class.java),
        emptySet(), "vehicles"
    )
    private val stationsAdapter: JsonAdapter<List<FieldDeviceStationBeaconDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FieldDeviceStationBeaconDto::class.java),
        emptySet(), "stations"
    )

    override fun fromJson(reader: JsonReader): FieldDeviceBeaconWrapperDto {
        var vehicles: List<FieldDeviceVehicleBeaconDto>? = null
        var stations: List<FieldDeviceStationBeaconDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted; only a JSON null or a
                // missing key fails.
                0 -> vehicles =
                    vehiclesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
                1 -> stations =
                    stationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stations", "stations", reader)
                -1 -> {
                    // Keys that are not recognised are skipped whole, with both name and value.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // For example, an object holding only {"vehicles": []} throws missingProperty for
        // stations.
        return FieldDeviceBeaconWrapperDto(
            vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader),
            stations = stations ?: throw Util.missingProperty("stations", "stations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FieldDeviceBeaconWrapperDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicles")
        vehiclesAdapter.toJson(writer, value_.vehicles)
        writer.name("stations")
        stationsAdapter.toJson(writer, value_.stations)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FieldDeviceBeaconWrapperDto").append(')')
    }
}
