/*
 * Converts LogEntryDto to and from a flat JSON object with the keys timestamp, type, tag, message
 * and code. Each value goes to an adapter fetched once from the Moshi instance at construction, so
 * the JSON form of Instant and LogType depends on what that instance supplies. Reading fills
 * nullable locals, skips unknown keys, and builds the object only after the closing brace. Writing
 * emits all five keys in a fixed order.
 */
package de.rendavia.xixo.sdk.internal.common.logging.backend.dto

import app.core.LogLevel as LogType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

internal class LogEntryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogEntryDto>() {
    /**
     * The key order defines the indices 0 to 4 matched in fromJson; reordering one without the
     * other would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("timestamp", "type", "tag", "message", "code")
    private val timestampAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "timestamp")
    private val typeAdapter: JsonAdapter<LogType> =
        moshi.adapter(LogType::class.java, emptySet(), "type")
    /**
     * Used for both tag and message.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tag")
    /**
     * Requested with the primitive int class. A JSON null for code is still turned into an
     * unexpected-null error below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("LogEntryDto")
        append(')')
    }

    /**
     * Every constructor parameter is required, so unlike the LogEntriesDto adapter no bitmask or
     * reflective constructor is needed.
     */
    override fun fromJson(reader: JsonReader): LogEntryDto {
        reader.beginObject()
        var timestamp: Instant? = null
        var type: LogType? = null
        var tag: String? = null
        var message: String? = null
        var code: Int? = null
        while (reader.hasNext()) {
            // For example, in
            // {"timestamp":..,"type":..,"extra":1,"tag":"t","message":"m","code":7} the key extra
            // yields -1 and is skipped along with its value. The other keys map to 0 through 4,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Null is refused rather than kept, so a null local after the loop can only
                    // mean the key never appeared.
                    timestamp = timestampAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                }

                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                2 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tag",
                        "tag",
                        reader
                    )
                }

                3 -> {
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }

                4 -> {
                    code = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
            }
        }
        // Missing keys are checked only after the whole object is consumed, and the error reports
        // the first absent property in parameter order.
        reader.endObject()
        return LogEntryDto(
            timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            code = code ?: throw missingProperty("code", "code", reader),
        )
    }

    /**
     * Throws on null instead of writing JSON null; callers needing null output must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LogEntryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        this.timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("tag")
        this.stringAdapter.toJson(writer, value_.tag)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("code")
        this.intAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
