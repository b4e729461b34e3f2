/*
 * Converts InformationDto to and from a JSON object with Moshi. fromJson reads headline, text and
 * icon in any order, skipping unknown names, and requires only text; headline and icon may be null
 * or absent. toJson writes all three names in fixed order.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InformationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InformationDto>() {

    /**
     * Indexes 0, 1 and 2 from selectName map to headline, text and icon in this order.
     */
    private val options = JsonReader.Options.of("headline", "text", "icon")

    private val headlineAdapter = moshi.adapter<String>(String::class.java, emptySet(), "headline")

    private val textAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    private val iconAdapter = moshi.adapter<IconIdentifier>(IconIdentifier::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): InformationDto {
        reader.beginObject()

        var headline: String? = null
        var text: String? = null
        var icon: IconIdentifier? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null or missing headline is accepted and stays null.
                0 -> headline = headlineAdapter.fromJson(reader)
                // A JSON null for text throws unexpectedNull at once; an absent text throws
                // missingProperty below.
                1 -> text =
                    textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                // Like headline, icon accepts null and absence without error.
                2 -> icon = iconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InformationDto(
            headline = headline,
            text = text ?: throw Util.missingProperty("text", "text", reader),
            icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value: InformationDto?) {
        // A null value throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        headlineAdapter.toJson(writer, value.headline)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InformationDto)"
    }
}
