/*
 * Maps a JSON object with id, type, headline, an optional subtitle and an integer default onto
 * OptionElementDto.StepperElement and back. fromJson reads keys in any order into nullable locals,
 * then builds the object once the closing brace is consumed, failing if a required value never
 * arrived; toJson writes the five keys in a fixed order using the same adapters.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionElementDto_StepperElementJsonAdapter(moshi: Moshi) : JsonAdapter<OptionElementDto.StepperElement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "headline", "subtitle", "default")

    /**
     * Shared by id and headline, both non-null strings; subtitle has its own nullable-typed
     * adapter so its reads are not null-checked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<OptionType> = moshi.adapter(OptionType::class.java, emptySet(), "type")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * Requested through the primitive int type for default; an explicit JSON null for that key is
     * still rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "default")

    override fun toString(): String = "GeneratedJsonAdapter(OptionElementDto.StepperElement)"

    override fun fromJson(reader: JsonReader): OptionElementDto.StepperElement {
        var id: String? = null
        var type: OptionType? = null
        var headline: String? = null
        var subtitle: String? = null
        var default: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                }
                3 -> {
                    // No null check: an explicit null and a missing subtitle key both end with
                    // subtitle null, which the constructor accepts.
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                4 -> {
                    default = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                }
                -1 -> {
                    // Unmatched keys, such as an unknown extra field, are skipped together with
                    // their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order; for example an object with only id and
        // type fails on headline first, while subtitle is passed through unchecked.
        return OptionElementDto.StepperElement(id = id ?: throw Util.missingProperty("id", "id", reader), type = type ?: throw Util.missingProperty("type", "type", reader), headline = headline ?: throw Util.missingProperty("headline", "headline", reader), subtitle = subtitle, default = default ?: throw Util.missingProperty("default", "default", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OptionElementDto.StepperElement?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("subtitle")
        // A null subtitle is handed to the adapter as a JSON null; whether it appears in the
        // output depends on the writer's null-serialization setting.
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("default")
        intAdapter.toJson(writer, value_.default)
        writer.endObject()
    }
}
