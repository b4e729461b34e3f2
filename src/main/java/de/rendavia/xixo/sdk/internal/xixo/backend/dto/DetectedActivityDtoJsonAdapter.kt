/*
 * Converts DetectedActivityDto to and from a JSON object with two required properties, type and
 * confidence, using adapters looked up once from Moshi at construction. fromJson accepts the two
 * names in any order, skips unknown ones and fails if either is null or absent. toJson writes
 * type, then confidence.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class DetectedActivityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetectedActivityDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "confidence",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * This is the primitive int type, and with the elvis check in fromJson a null confidence
     * always ends in an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "confidence")

    override fun fromJson(reader: JsonReader): DetectedActivityDto {
        reader.beginObject()

        var type: String? = null
        var confidence: Int? = null

        while (reader.hasNext()) {
            // -1 means the name is not in options and is still unread, which is why skipName comes
            // before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> confidence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confidence", "confidence", reader)
            }
        }

        reader.endObject()

        // Example: {"confidence":87,"type":"x","y":null} yields type "x" and confidence 87 with y
        // ignored, while {"type":"x"} throws missingProperty for confidence.
        return DetectedActivityDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetectedActivityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("confidence")
        intAdapter.toJson(writer, value_.confidence)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DetectedActivityDto)"
}
