/*
 * Moshi adapter that reads and writes GeoCoordinates as a JSON object with keys "lat" and "lon".
 * fromJson scans the object in any key order and puts each value into a nullable local. It builds
 * the data class only after endObject, so a missing key or an explicit null raises
 * JsonDataException instead of falling back to a default. toJson always writes "lat" first and
 * then "lon". Because of @JsonClass(generateAdapter = true), Moshi finds this class by a name it
 * derives from GeoCoordinates, so renaming either class breaks the lookup.
 */
package de.rendavia.xixo.sdk.transportation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GeoCoordinatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeoCoordinates>() {
    /**
     * The order here matters: selectName returns 0 for "lat" and 1 for "lon", which must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    // One adapter serves both latitude and longitude
    private val latitudeAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    public override fun fromJson(reader: JsonReader): GeoCoordinates {
        var latitudeAccessor: Double? = null
        var longitudeAccessor: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitudeAccessor = latitudeAdapter.fromJson(reader) ?: throw unexpectedNull("latitude", "lat", reader)
                1 -> longitudeAccessor = latitudeAdapter.fromJson(reader) ?: throw unexpectedNull("longitude", "lon",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoCoordinates(
                latitudeAccessor ?: throw missingProperty("latitude", "lat", reader),
                longitudeAccessor ?: throw missingProperty("longitude", "lon", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GeoCoordinates?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        latitudeAdapter.toJson(writer, value_.latitude)
        writer.name("lon")
        latitudeAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GeoCoordinates)"

}
