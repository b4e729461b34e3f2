/*
 * Converts DetectLocation to and from a JSON object whose keys are lat, lon, elapsedRealtime and
 * horizontalAccuracy, so the JSON names differ from the Kotlin property names. Reading collects
 * each field into a nullable local and builds the object only after the whole object is consumed.
 * Writing emits all four keys in a fixed order through per-type adapters obtained from Moshi once,
 * at construction.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import de.rendavia.xixo.sdk.internal.beout.algorithmic.detector.CruisingDetector.DetectLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CruisingDetector_DetectLocationJsonAdapter(moshi: Moshi) : JsonAdapter<DetectLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "elapsedRealtime", "horizontalAccuracy")

    /**
     * Shared by lat and lon, since both are doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "elapsedRealtime")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "horizontalAccuracy")

    override fun fromJson(reader: JsonReader): DetectLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        var elapsedRealtime: Long? = null
        var horizontalAccuracy: Float? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for an unknown key,
            // which is skipped together with its value. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected at once instead of being treated as absent.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                2 -> elapsedRealtime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elapsedRealtime", "elapsedRealtime", reader)
                3 -> horizontalAccuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "horizontalAccuracy",
                    "horizontalAccuracy",
                    reader
                )
            }
        }
        reader.endObject()
        // Any of the four keys missing from the object makes decoding throw, so every field is
        // required.
        return DetectLocation(
            latitude = latitude ?: throw Util.missingProperty("lat", "lat", reader),
            longitude = longitude ?: throw Util.missingProperty("lon", "lon", reader),
            elapsedRealtime = elapsedRealtime ?: throw Util.missingProperty("elapsedRealtime", "elapsedRealtime", reader),
            horizontalAccuracy = horizontalAccuracy ?: throw Util.missingProperty("horizontalAccuracy", "horizontalAccuracy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetectLocation?) {
        // Nullable values have to be handled by a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("lat")
            doubleAdapter.toJson(writer, value_.latitude)
            writer.name("lon")
            doubleAdapter.toJson(writer, value_.longitude)
            writer.name("elapsedRealtime")
            longAdapter.toJson(writer, value_.elapsedRealtime)
            writer.name("horizontalAccuracy")
            floatAdapter.toJson(writer, value_.horizontalAccuracy)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CruisingDetector.DetectLocation)"
}
