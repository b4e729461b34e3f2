/*
 * Reads and writes OptionElementDto.ChoiceElement as a JSON object whose four fields, id, type,
 * choices and default, are all required and non-null. fromJson matches keys through a fixed name
 * table, keeps the last value seen when a key repeats, and skips unknown keys. It checks for
 * missing fields only after endObject. toJson emits the fields in the order id, type, choices,
 * default.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OptionElementDto_ChoiceElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<OptionElementDto.ChoiceElement>() {
    /**
     * Positions 0 to 3 here are the indices that the when in fromJson branches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "choices", "default")

    /**
     * This one adapter serves both id and default, since both are plain strings; the "id" name
     * passed here does not restrict it to the id field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<OptionType> =
        moshi.adapter(OptionType::class.java, emptySet(), "type")

    private val choicesAdapter: JsonAdapter<List<ChoiceDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ChoiceDto::class.java,
        ),
        emptySet(),
        "choices",
    )

    override fun fromJson(reader: JsonReader): OptionElementDto.ChoiceElement {
        var _id: String? = null
        var _type: OptionType? = null
        var _choices: List<ChoiceDto>? = null
        var _default: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // An empty JSON array is accepted and gives an empty choices list; only null is
                // rejected.
                2 -> _choices = choicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices", "choices", reader)
                // Any string is accepted here, and it is not compared against the choices read
                // above.
                3 -> _default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When several fields are absent, the first one in the order id, type, choices, default is
        // the one reported.
        return OptionElementDto.ChoiceElement(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            type = _type ?: throw Util.missingProperty("type", "type", reader),
            choices = _choices ?: throw Util.missingProperty("choices", "choices", reader),
            default = _default ?: throw Util.missingProperty("default", "default", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OptionElementDto.ChoiceElement?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("choices")
        choicesAdapter.toJson(writer, value.choices)
        writer.name("default")
        stringAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the result: 21 prefix characters, 30 for the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("OptionElementDto.ChoiceElement").append(')')
    }
}
