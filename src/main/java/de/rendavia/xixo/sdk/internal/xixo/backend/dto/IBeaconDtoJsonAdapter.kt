/*
 * Converts IBeaconDto to and from JSON with Moshi. Every field is required, so no mask or
 * reflective constructor is involved. fromJson collects values in any key order, skips unknown
 * keys, and builds the object directly once endObject succeeds. toJson emits uuid, dataMajor,
 * dataMinor and events in that order.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

public class IBeaconDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IBeaconDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "dataMajor",
        "dataMinor",
        "events"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Shared by dataMajor and dataMinor; it yields a boxed Int, so absence can be told apart from
     * zero.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "dataMajor")

    private val eventsAdapter: JsonAdapter<List<IBeaconEventDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IBeaconEventDto::class.java),
            emptySet(), "events")

    override fun fromJson(reader: JsonReader): IBeaconDto {
        var uuid: String? = null
        var dataMajor: Int? = null
        var dataMinor: Int? = null
        var events: List<IBeaconEventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any field throws unexpectedNull at once rather than leaving the
            // variable null.
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)

                1 -> dataMajor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dataMajor", "dataMajor", reader)

                2 -> dataMinor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dataMinor", "dataMinor", reader)

                3 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                    "events", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are detected only here, after the whole object has been consumed, so an
        // absent uuid is reported with the reader positioned past the object.
        reader.endObject()
        return IBeaconDto(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            dataMajor = dataMajor ?: throw Util.missingProperty("dataMajor", "dataMajor", reader),
            dataMinor = dataMinor ?: throw Util.missingProperty("dataMinor", "dataMinor", reader),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; nullSafe() is needed for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: IBeaconDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("dataMajor")
        intAdapter.toJson(writer, value_.dataMajor)
        writer.name("dataMinor")
        intAdapter.toJson(writer, value_.dataMinor)
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IBeaconDto").append(')')
    }
}
