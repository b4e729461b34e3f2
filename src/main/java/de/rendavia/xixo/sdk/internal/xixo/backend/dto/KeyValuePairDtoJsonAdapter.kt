/*
 * Maps KeyValuePairDto to a JSON object of timestamp, key and value and back. One string adapter
 * is shared by both text fields. fromJson collects the fields in any input order and skips unknown
 * keys. It throws if any of the three is null or missing. toJson writes them in a fixed order.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

@OptIn(ExperimentalStdlibApi::class)
internal class KeyValuePairDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyValuePairDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "key",
            "value")

    private val timestampAdapter: JsonAdapter<Instant> =
            moshi.adapter(Instant::class.java, emptySet(), "timestamp")

    /**
     * One instance is reused for both key and value, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "key")

    public override fun fromJson(reader: JsonReader): KeyValuePairDto {
        var timestamp: Instant? = null
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = timestampAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> key = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("key", "key", reader)
                2 -> value_ = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the name and then its value keeps the reader aligned, so the next
                    // selectName sees a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"key":"a","value":"b"} with no timestamp reaches this point and throws
        // missingProperty for timestamp, while an extra "note" key would already have been skipped
        // in the loop.
        return KeyValuePairDto(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                    reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KeyValuePairDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(KeyValuePairDto)"
}
