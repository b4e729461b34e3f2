package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.JsonAdapter
import eos.JsonReader
import eos.JsonWriter
import eos.Moshi
import eos.Util

@Suppress("unused")
internal class DetectedActivityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetectedActivityDto>() {
    /**
     * Positions here are the indices in the when below, so keep both in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "confidence",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * javaPrimitiveType is never null for Int, so the !! cannot throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "confidence")

    override fun fromJson(reader: JsonReader): DetectedActivityDto {
        reader.b()

        var type: String? = null
        var confidence: Int? = null

        // Repeated keys overwrite, so the last value read wins.
        while (reader.g()) {
            when (reader.L(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.P()
                    reader.Q()
                }
                // An explicit null throws immediately. A missing key throws only after the whole
                // object is read.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> confidence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confidence", "confidence", reader)
            }
        }

        reader.f()

        return DetectedActivityDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetectedActivityDto?) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.m("type")
        stringAdapter.toJson(writer, value_.type)

        writer.m("confidence")
        intAdapter.toJson(writer, value_.confidence)

        writer.j()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DetectedActivityDto)"
}
