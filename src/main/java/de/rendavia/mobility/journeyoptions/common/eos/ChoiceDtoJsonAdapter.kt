package de.rendavia.mobility.journeyoptions.common.eos

import eos.JsonAdapter
import eos.JsonReader
import eos.JsonUtil
import eos.JsonWriter
import eos.Moshi

internal class ChoiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceDto>() {

    /**
     * The order fixes the indices matched below: 0 key, 1 headline, 2 subtitle.
     */
    private val options = JsonReader.Options.of("key", "headline", "subtitle")

    /**
     * Also reads and writes headline, since both are plain strings.
     */
    private val keyAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    private val subtitleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): ChoiceDto {
        reader.b()

        var key: String? = null
        var headline: String? = null
        var subtitle: String? = null

        while (reader.g()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }

                // An explicit null throws at once; an absent key throws only after the whole
                // object has been read.
                0 -> key = keyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "key",
                    "key",
                    reader,
                )

                1 -> headline = keyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "headline",
                    "headline",
                    reader,
                )

                // A null or absent subtitle both end up as null.
                2 -> subtitle = subtitleAdapter.fromJson(reader)
            }
        }
        reader.f()
        // Missing properties are checked in order, so with both absent the error names key.
        return ChoiceDto(
            key = key ?: throw JsonUtil.missingProperty("key", "key", reader),
            headline = headline ?: throw JsonUtil.missingProperty("headline", "headline", reader),
            subtitle = subtitle,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChoiceDto?) {
        if (value == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.m("key")
        keyAdapter.toJson(writer, value.key)
        writer.m("headline")
        keyAdapter.toJson(writer, value.headline)
        writer.m("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.j()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChoiceDto)"
    }
}
