/*
 * Reads and writes ErrorDto as a JSON object with optional errorCode and message strings. fromJson
 * skips unknown keys and does not fail on missing or null fields; it leaves those properties null.
 * toJson always writes both names and hands null values to the shared string adapter.
 */
package de.rendavia.xixo.sdk.internal.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "RedundantVisibilityModifier")
internal class ErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message")

    /**
     * One nullable String adapter serves both fields, since they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorCode",
    )

    public override fun fromJson(reader: JsonReader): ErrorDto {
        var errorCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for errorCode and 1 for message, following the order given to
            // options; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} therefore becomes ErrorDto(null, null) rather than an error.
        return ErrorDto(errorCode, message)
    }

    public override fun toJson(writer: JsonWriter, value: ErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ErrorDto")
        append(')')
    }
}
