/*
 * Maps StopAreaId to and from a JSON object with the keys "importId" and "externalId", both read
 * and written through one shared String adapter. fromJson buffers each value in a local, skips
 * keys it does not know, and builds the id only after the object closes.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StopAreaIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopAreaId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("importId", "externalId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "importId")

    override fun fromJson(reader: JsonReader): StopAreaId? {
        var importId: String? = null
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Either key set to JSON null fails here with a JsonDataException, so an id never
                // holds a null part.
                0 -> importId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("importId", "importId", reader)
                1 -> externalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("externalId", "externalId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both parts are required: {"importId":"a"} reaches this point with externalId still null
        // and throws a missing-property error.
        return StopAreaId(
            importId = importId ?: throw Util.missingProperty("importId", "importId", reader),
            externalId = externalId ?: throw Util.missingProperty("externalId", "externalId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StopAreaId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("importId")
        stringAdapter.toJson(writer, value.importId)
        writer.name("externalId")
        stringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }

    override fun toString(): String {
        // The result reads GeneratedJsonAdapter(StopAreaId), 32 characters, within the initial
        // capacity of 34.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("StopAreaId")
            append(')')
        }
    }
}
