/*
 * Converts CruisingDetector.State to and from a JSON object with a bootTime and a locations array.
 * Each element of that array is decoded by whichever DetectLocation adapter the Moshi instance
 * provides.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import de.rendavia.xixo.sdk.internal.beout.algorithmic.detector.CruisingDetector.DetectLocation
import de.rendavia.xixo.sdk.internal.beout.algorithmic.detector.CruisingDetector.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

internal class CruisingDetector_StateJsonAdapter(moshi: Moshi) : JsonAdapter<State>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bootTime", "locations")

    /**
     * Moshi has no built-in Instant support, so the Moshi instance must supply one, or
     * constructing this adapter fails.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "bootTime")

    /**
     * Builds the List<DetectLocation> type at runtime so that Moshi can return a list adapter for
     * it.
     */
    private val locationsAdapter: JsonAdapter<List<DetectLocation>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DetectLocation::class.java),
        emptySet(),
        "locations"
    )

    override fun fromJson(reader: JsonReader): State {
        var bootTime: Instant? = null
        var locations: List<DetectLocation>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> bootTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bootTime", "bootTime", reader)
                // An explicit null is rejected, while an empty array yields an empty list.
                1 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
            }
        }
        reader.endObject()
        // Both keys are required; a missing key throws after the object has been read.
        return State(
            bootTime = bootTime ?: throw Util.missingProperty("bootTime", "bootTime", reader),
            locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: State?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("bootTime")
            instantAdapter.toJson(writer, value_.bootTime)
            writer.name("locations")
            locationsAdapter.toJson(writer, value_.locations)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CruisingDetector.State)"
}
