/*
 * Reads and writes IntermediateStationDto as a JSON object with recordingId, date and
 * transportStation. Each field goes to an adapter taken from the supplied Moshi instance, and the
 * station adapter handles the nested object in full. All three fields are required. fromJson
 * throws on a JSON null as soon as it is read, throws on an absent key once the object is closed,
 * and skips unknown keys. toJson emits the three keys in the same order every time.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

@OptIn(ExperimentalStdlibApi::class)
internal class IntermediateStationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntermediateStationDto>() {
    /**
     * These positions (recordingId 0, date 1, transportStation 2) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordingId", "date",
            "transportStation")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "recordingId")

    private val instantAdapter: JsonAdapter<Instant> =
            moshi.adapter(Instant::class.java, emptySet(), "date")

    private val transportStationDtoAdapter: JsonAdapter<TransportStationDto> =
            moshi.adapter(TransportStationDto::class.java, emptySet(), "transportStation")

    public override fun fromJson(reader: JsonReader): IntermediateStationDto {
        var recordingId: String? = null
        var date: Instant? = null
        var transportStation: TransportStationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recordingId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recordingId", "recordingId", reader)
                1 -> date = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)

                // The nested station object is consumed entirely by its own adapter, which leaves
                // the reader positioned at the next key of this object.
                2 -> transportStation = transportStationDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("transportStation", "transportStation",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input holding only recordingId and date gets through the loop but throws here
        // with missingProperty for transportStation.
        return IntermediateStationDto(
            recordingId = recordingId ?: throw Util.missingProperty("recordingId",
                    "recordingId", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            transportStation = transportStation ?:
                    throw Util.missingProperty("transportStation", "transportStation", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IntermediateStationDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordingId")
        stringAdapter.toJson(writer, value_.recordingId)
        writer.name("date")
        instantAdapter.toJson(writer, value_.date)
        writer.name("transportStation")
        transportStationDtoAdapter.toJson(writer, value_.transportStation)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(IntermediateStationDto)"
}
