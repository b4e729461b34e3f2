/*
 * Maps ResponseErrorDto to and from a JSON object whose one required key, error, holds an
 * ErrorDto. Parsing of that nested object is handed to the adapter that Moshi resolves for
 * ErrorDto at construction. Unknown sibling keys are skipped, and toJson writes back only the
 * error key.
 */
package de.rendavia.xixo.sdk.internal.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
internal class ResponseErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseErrorDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<ErrorDto> = moshi.adapter(
        ErrorDto::class.java,
        emptySet(),
        "error",
    )

    public override fun fromJson(reader: JsonReader): ResponseErrorDto {
        var error: ErrorDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated error key keeps the last parsed object.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A value of null for error fails immediately as an unexpected null, while a
                    // missing key fails only after endObject.
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                }
            }
        }
        reader.endObject()
        return ResponseErrorDto(error ?: throw Util.missingProperty("error", "error", reader))
    }

    public override fun toJson(writer: JsonWriter, value: ResponseErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ResponseErrorDto")
        append(')')
    }
}
