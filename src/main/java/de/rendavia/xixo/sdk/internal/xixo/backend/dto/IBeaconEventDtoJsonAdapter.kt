/*
 * Converts IBeaconEventDto to and from a JSON object with the keys timestamp,
 * processingTimeOffset, rssi and visible. Each field uses its own adapter, obtained from the Moshi
 * instance when this adapter is built. fromJson walks the object once. It matches each key against
 * a prebuilt options table and keeps the values in nullable locals. It builds the DTO only after
 * the object is closed, so an absent field fails at that point rather than mid-read. toJson writes
 * the same four keys in a fixed order and rejects a null DTO.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

@OptIn(ExperimentalStdlibApi::class)
public class IBeaconEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IBeaconEventDto>() {
    /**
     * The order of names here fixes the indices that selectName returns in fromJson (timestamp 0
     * up to visible 3), so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp",
            "processingTimeOffset", "rssi", "visible")

    private val timestampAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java, emptySet(), "timestamp")

    private val processingTimeOffsetAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.java, emptySet(), "processingTimeOffset")

    private val rssiAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.java, emptySet(), "rssi")

    private val visibleAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "visible")

    public override fun fromJson(reader: JsonReader): IBeaconEventDto {
        var timestamp: Instant? = null
        var processingTimeOffset: Double? = null
        var rssi: Int? = null
        var visible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws JsonDataException at once instead of being
            // stored. A key that repeats in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> timestamp = timestampAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> processingTimeOffset = processingTimeOffsetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("processingTimeOffset",
                            "processingTimeOffset", reader)
                2 -> rssi = rssiAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rssi", "rssi", reader)
                3 -> visible = visibleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("visible", "visible", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value must be consumed so that the next pass
                    // of the loop starts at a name again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is reported only here, after endObject. For example, an
        // object holding timestamp, rssi and visible but no processingTimeOffset passes the loop
        // and then throws missingProperty for processingTimeOffset.
        return IBeaconEventDto(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                    reader),
            processingTimeOffset = processingTimeOffset ?:
                    throw Util.missingProperty("processingTimeOffset", "processingTimeOffset",
                        reader),
            rssi = rssi ?: throw Util.missingProperty("rssi", "rssi", reader),
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IBeaconEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("processingTimeOffset")
        processingTimeOffsetAdapter.toJson(writer, value_.processingTimeOffset)
        writer.name("rssi")
        rssiAdapter.toJson(writer, value_.rssi)
        writer.name("visible")
        visibleAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(IBeaconEventDto)"
}
