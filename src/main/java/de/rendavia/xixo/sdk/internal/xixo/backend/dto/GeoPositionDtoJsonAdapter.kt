/*
 * Converts GeoPositionDto to and from JSON with Moshi, using per-type adapters fetched from the
 * Moshi instance when this adapter is built. fromJson fills one nullable local per property as
 * names arrive in any order and skips unknown names. It then constructs the DTO, failing for any
 * of the six required properties that was null or absent. toJson writes all eight properties in a
 * fixed order. options and the branch numbers in fromJson must share one order.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

@Suppress("unused")
internal class GeoPositionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeoPositionDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "timestamp",
            "lat",
            "lon",
            "altitude",
            "vel",
            "hac",
            "recordingId",
            "measurementMethod",
        )

    /**
     * Moshi's built-in adapters do not cover java.time.Instant, so the Moshi passed in must supply
     * one or this lookup throws; that adapter's format decides how timestamp is read and written.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "timestamp")
    /**
     * The primitive double type serves the required lat and lon; altitude gets the boxed-type
     * adapter below so it can be null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "altitude")
    /**
     * vel and hac share this primitive float adapter. JSON numbers are narrowed to Float, so
     * 12.3456789 reads as about 12.345679.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "vel")
    private val recordingIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recordingId")
    private val measurementMethodAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "measurementMethod")

    override fun fromJson(reader: JsonReader): GeoPositionDto {
        reader.beginObject()

        var timestamp: Instant? = null
        var lat: Double? = null
        var lon: Double? = null
        var altitude: Double? = null
        var vel: Float? = null
        var hac: Float? = null
        var recordingId: String? = null
        var measurementMethod: String? = null

        while (reader.hasNext()) {
            // A duplicate name overwrites the earlier value, so the last one in the object wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull fires for an explicit JSON null on a required property, before
                // the rest of the object is read.
                0 -> timestamp = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                2 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                3 -> altitude = nullableDoubleAdapter.fromJson(reader)
                4 -> vel = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vel", "vel", reader)
                5 -> hac = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hac", "hac", reader)
                6 -> recordingId = recordingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordingId", "recordingId", reader)
                7 -> measurementMethod = measurementMethodAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Example: an object holding only timestamp, lat, lon, vel, hac and recordingId gives a
        // DTO with altitude and measurementMethod null; leaving out hac throws missingProperty
        // naming hac.
        return GeoPositionDto(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            altitude = altitude,
            vel = vel ?: throw Util.missingProperty("vel", "vel", reader),
            hac = hac ?: throw Util.missingProperty("hac", "hac", reader),
            recordingId = recordingId ?: throw Util.missingProperty("recordingId", "recordingId", reader),
            measurementMethod = measurementMethod,
        )
    }

    /**
     * Names are emitted even for a null altitude or measurementMethod; whether those appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GeoPositionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timestamp")
        instantAdapter.toJson(writer, value_.timestamp)

        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)

        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)

        writer.name("altitude")
        nullableDoubleAdapter.toJson(writer, value_.altitude)

        writer.name("vel")
        floatAdapter.toJson(writer, value_.vel)

        writer.name("hac")
        floatAdapter.toJson(writer, value_.hac)

        writer.name("recordingId")
        recordingIdAdapter.toJson(writer, value_.recordingId)

        writer.name("measurementMethod")
        measurementMethodAdapter.toJson(writer, value_.measurementMethod)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoPositionDto)"
}
