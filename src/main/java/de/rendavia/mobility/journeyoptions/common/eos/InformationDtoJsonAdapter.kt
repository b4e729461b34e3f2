package de.rendavia.mobility.journeyoptions.common.eos

import eos.JsonAdapter
import eos.JsonReader
import eos.JsonUtil
import eos.JsonWriter
import eos.Moshi

internal class InformationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InformationDto>() {

    /**
     * The order fixes the indices matched below: 0 headline, 1 text, 2 icon.
     */
    private val options = JsonReader.Options.of("headline", "text", "icon")

    private val headlineAdapter = moshi.adapter<String>(String::class.java, emptySet(), "headline")

    private val textAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    private val iconAdapter = moshi.adapter<IconIdentifier>(IconIdentifier::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): InformationDto {
        reader.b()

        var headline: String? = null
        var text: String? = null
        var icon: IconIdentifier? = null

        while (reader.g()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }

                // Null is accepted here, unlike text.
                0 -> headline = headlineAdapter.fromJson(reader)
                // An explicit null throws at once; an absent text throws after the whole object
                // has been read.
                1 -> text =
                    textAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("text", "text", reader)
                2 -> icon = iconAdapter.fromJson(reader)
            }
        }
        reader.f()
        // headline and icon stay null when their names never appeared.
        return InformationDto(
            headline = headline,
            text = text ?: throw JsonUtil.missingProperty("text", "text", reader),
            icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value: InformationDto?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.m("headline")
        headlineAdapter.toJson(writer, value.headline)
        writer.m("text")
        textAdapter.toJson(writer, value.text)
        writer.m("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.j()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InformationDto)"
    }
}
