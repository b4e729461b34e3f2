/*
 * Reads and writes SectionDto as a JSON object with a headline string and an elements array,
 * passing the array to a list adapter taken from Moshi. Parsing collects both values in one pass
 * and builds SectionDto only after the closing brace, so a missing key is reported then; writing
 * emits headline followed by elements.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "elements")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headline")

    /**
     * Built for List<OptionElementDto>; how each array entry is decoded depends on whatever
     * adapter the Moshi instance holds for OptionElementDto.
     */
    private val elementsAdapter: JsonAdapter<List<OptionElementDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, OptionElementDto::class.java), emptySet(), "elements")

    override fun toString(): String = "GeneratedJsonAdapter(SectionDto)"

    override fun fromJson(reader: JsonReader): SectionDto {
        var headline: String? = null
        var elements: List<OptionElementDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                }
                1 -> {
                    // An empty array is accepted and yields an empty list; only a null or missing
                    // elements value fails.
                    elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "elements", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // headline is checked before elements, so an empty object reports the missing headline.
        return SectionDto(headline = headline ?: throw Util.missingProperty("headline", "headline", reader), elements = elements ?: throw Util.missingProperty("elements", "elements", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SectionDto?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("elements")
        elementsAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }
}
