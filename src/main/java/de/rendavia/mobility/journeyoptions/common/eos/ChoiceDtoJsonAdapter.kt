/*
 * Converts ChoiceDto to and from a JSON object with Moshi. fromJson reads fields in any order into
 * nullable locals and builds the DTO once the object ends, so a missing key or headline fails only
 * after the whole object is consumed. toJson always writes all three names in a fixed order.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChoiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceDto>() {

    /**
     * selectName returns 0, 1 or 2 by position here, matching key, headline and subtitle in the
     * when below; reordering these names changes which branch each field reaches.
     */
    private val options = JsonReader.Options.of("key", "headline", "subtitle")

    /**
     * Also reads and writes headline, since both fields are plain strings.
     */
    private val keyAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    private val subtitleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): ChoiceDto {
        reader.beginObject()

        var key: String? = null
        var headline: String? = null
        var subtitle: String? = null

        while (reader.hasNext()) {
            // If a name repeats in the input, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for key throws unexpectedNull here, while an absent key
                // throws missingProperty when the DTO is built.
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader,
                )

                1 -> headline = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "headline",
                    "headline",
                    reader,
                )

                // A null or absent subtitle both leave the value null without error.
                2 -> subtitle = subtitleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChoiceDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            subtitle = subtitle,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChoiceDto?) {
        // A null value is rejected; the DTO itself is never written as JSON null by this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("headline")
        keyAdapter.toJson(writer, value.headline)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChoiceDto)"
    }
}
