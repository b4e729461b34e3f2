/*
 * Reads and writes OptionElementDto.AccountHolderElement as a JSON object with exactly two
 * required fields, id and type. fromJson matches keys against a fixed name table and skips unknown
 * ones. Only after endObject does it check that both fields were seen, and then it builds the
 * element. toJson writes id and then type.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionElementDto_AccountHolderElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<OptionElementDto.AccountHolderElement>() {
    /**
     * Index 0 maps to id and index 1 to type in fromJson, so this order must match the branches of
     * the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<OptionType> =
        moshi.adapter(OptionType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): OptionElementDto.AccountHolderElement {
        var _id: String? = null
        var _type: OptionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here as unexpectedNull, while a key that never appears
                // fails later as missingProperty.
                0 -> _id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OptionElementDto.AccountHolderElement(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            type = _type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    /**
     * A null value is rejected outright, so callers that need to write nulls must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: OptionElementDto.AccountHolderElement?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 59 is the exact length of the result: 21 prefix characters, 37 for the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("OptionElementDto.AccountHolderElement")
            .append(')')
    }
}
