/*
 * Converts between JSON objects and FieldDeviceStationBeaconDto with Moshi's streaming reader and
 * writer. Reading matches each key against a fixed options table and hands the value to a String
 * or GeoCoordinates adapter fetched from Moshi at construction. Results stay in nullable locals
 * until the object closes, so a missing key fails only after the whole object is consumed. Writing
 * emits all six properties in a fixed order through the same two delegates.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FieldDeviceStationBeaconDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldDeviceStationBeaconDto>() {
    /**
     * Indices into this table are what selectName returns, so the order here must match the branch
     * numbers in fromJson: "stationType" is 3 and "stationCenter" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "macAddress",
        "stationId", "stationType", "stationName", "stationCenter")

    /**
     * Requested under the label "id" but reused for all five string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stationCenterAdapter: JsonAdapter<GeoCoordinates> =
        moshi.adapter(GeoCoordinates::class.java, emptySet(), "stationCenter")

    override fun fromJson(reader: JsonReader): FieldDeviceStationBeaconDto? {
        var id: String? = null
        var macAddress: String? = null
        var stationId: String? = null
        var stationType: String? = null
        var stationName: String? = null
        var stationCenter: GeoCoordinates? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of a known key, or -1 without consuming the
            // name; a repeated key is read again and its later value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException naming the key and reader path.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> macAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("macAddress", "macAddress", reader)
                2 -> stationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationId", "stationId", reader)
                3 -> stationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationType", "stationType", reader)
                4 -> stationName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationName", "stationName", reader)
                5 -> stationCenter = stationCenterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stationCenter", "stationCenter", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's value whole, nested objects and arrays included,
                    // so extra fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON lacking "stationName" throws a missing-property error here even when
        // the other five keys are present.
        return FieldDeviceStationBeaconDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            macAddress = macAddress ?: throw Util.missingProperty("macAddress", "macAddress", reader),
            stationId = stationId ?: throw Util.missingProperty("stationId", "stationId", reader),
            stationType = stationType ?: throw Util.missingProperty("stationType", "stationType", reader),
            stationName = stationName ?: throw Util.missingProperty("stationName", "stationName", reader),
            stationCenter = stationCenter ?: throw Util.missingProperty("stationCenter", "stationCenter", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FieldDeviceStationBeaconDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("macAddress")
        stringAdapter.toJson(writer, value.macAddress)
        writer.name("stationId")
        stringAdapter.toJson(writer, value.stationId)
        writer.name("stationType")
        stringAdapter.toJson(writer, value.stationType)
        writer.name("stationName")
        stringAdapter.toJson(writer, value.stationName)
        writer.name("stationCenter")
        stationCenterAdapter.toJson(writer, value.stationCenter)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("FieldDeviceStationBeaconDto")
            append(')')
        }
    }
}
