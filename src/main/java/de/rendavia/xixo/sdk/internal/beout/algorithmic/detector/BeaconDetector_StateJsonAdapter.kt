/*
 * Converts BeaconDetector.State to a JSON object that holds one bins map from String keys to
 * BeaconBins, and reads it back. Unknown keys are skipped, while a null or missing bins value
 * throws, because State gets no default here.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BeaconDetector_StateJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconDetector.State>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bins")

    /**
     * Map values go through the adapter that Moshi resolves for BeaconBins, and the keys become
     * JSON object names, hence String.
     */
    private val binsAdapter: JsonAdapter<Map<String, BeaconBins>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, BeaconBins::class.java),
            emptySet(), "bins")

    public override fun fromJson(reader: JsonReader): BeaconDetector.State {
        var bins0: Map<String, BeaconBins>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of yielding an empty map; if the key is
                    // repeated, its last value wins.
                    bins0 = binsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bins", "bins", reader)
                }
            }
        }
        reader.endObject()
        if (bins0 == null) {
            throw Util.missingProperty("bins", "bins", reader)
        }
        return BeaconDetector.State(bins0)
    }

    public override fun toJson(writer: JsonWriter, value: BeaconDetector.State?) {
        // A null State cannot be written directly; only a nullSafe wrapper writes it as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bins")
        binsAdapter.toJson(writer, value.bins)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BeaconDetector.State").append(')')
    }
}
