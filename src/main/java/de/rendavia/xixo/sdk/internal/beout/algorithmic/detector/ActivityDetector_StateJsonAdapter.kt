/*
 * Converts ActivityDetector.State to a JSON object with bootTime and observations, and reads it
 * back. Both fields go through adapters that Moshi supplies when the adapter is constructed.
 * fromJson accepts the keys in any order and skips unknown ones, but a null value or a missing key
 * throws.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class ActivityDetector_StateJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDetector.State>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for bootTime and 1 for
     * observations, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bootTime", "observations")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "bootTime")

    /**
     * The element type is the boxed java.lang.Long because Java generic type arguments cannot be
     * primitive.
     */
    private val observationsAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "observations")

    public override fun fromJson(reader: JsonReader): ActivityDetector.State {
        var bootTime0: Instant? = null
        var observations0: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped so that extra fields do
            // not break reading.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once; if a key is repeated, its last value
                    // wins.
                    bootTime0 = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bootTime",
                            "bootTime", reader)
                }
                1 -> {
                    observations0 = observationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "observations", "observations", reader)
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so a key absent from the object throws here, after the
        // whole object has been consumed.
        if (bootTime0 == null) {
            throw Util.missingProperty("bootTime", "bootTime", reader)
        }
        if (observations0 == null) {
            throw Util.missingProperty("observations", "observations", reader)
        }
        return ActivityDetector.State(bootTime0, observations0)
    }

    public override fun toJson(writer: JsonWriter, value: ActivityDetector.State?) {
        // A null State cannot be written directly; only a nullSafe wrapper writes it as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bootTime")
        instantAdapter.toJson(writer, value.bootTime)
        writer.name("observations")
        observationsAdapter.toJson(writer, value.observations)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActivityDetector.State").append(')')
    }
}
