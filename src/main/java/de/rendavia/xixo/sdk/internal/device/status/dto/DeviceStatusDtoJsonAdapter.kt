/*
 * Reads and writes DeviceStatusDto as a JSON object with keys "type", "description", "level" and
 * "message". The first two go through a non-null string adapter and are required. The last two go
 * through a nullable adapter and may be absent or null. Values collect in locals while the object
 * is walked, and the DTO is built after endObject, which is where a missing required key is
 * reported.
 */
package de.rendavia.xixo.sdk.internal.device.status.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceStatusDto>() {
    /**
     * This order fixes the selectName indices 0 to 3 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "description", "level", "message"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "level")

    override fun fromJson(reader: JsonReader): DeviceStatusDto {
        var type: String? = null
        var description: String? = null
        var level: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // Unlike type and description, a JSON null is kept as null here; toDeviceStatus
                // later turns it into OK or an empty message.
                2 -> level = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys come back as -1, and both the name and the value are skipped so
                    // the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceStatusDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            level = level,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceStatusDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("level")
        // Level and message are passed to the nullable adapter even when they are null.
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceStatusDto").append(')')
    }
}
