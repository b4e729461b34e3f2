/*
 * Maps Coordinates to and from a JSON object holding latitude and longitude numbers through Moshi.
 * One double adapter serves both fields in both directions. fromJson accepts the keys in any order
 * and ignores unknown ones. It requires both keys to be present and non-null, and otherwise fails
 * with a Moshi data exception. toJson writes latitude before longitude.
 */
package de.rendavia.xixo.sdk.cibo.model.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coordinates>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude")

    /**
     * Longitude uses this adapter as well, even though the field name passed in the third argument
     * says latitude.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): Coordinates {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. For -1 the
            // name and value are skipped so that reading can go on.
            when (reader.selectName(options)) {
                0 ->
                    latitude =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "latitude",
                                "latitude",
                                reader,
                            )

                1 ->
                    longitude =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "longitude",
                                "longitude",
                                reader,
                            )

                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // For {"latitude":52.5} the loop ends with longitude still null, so construction stops
        // with a missing-property error for longitude.
        return Coordinates(
            latitude = latitude ?: throw Util.missingProperty(
                "latitude",
                "latitude",
                reader,
            ),
            longitude = longitude ?: throw Util.missingProperty(
                "longitude",
                "longitude",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Coordinates?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coordinates)"
}
