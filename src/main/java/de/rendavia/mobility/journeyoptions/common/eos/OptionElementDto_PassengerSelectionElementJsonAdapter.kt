/*
 * Turns a JSON object with the keys id, type and staticFieldVisibilities into an
 * OptionElementDto.PassengerSelectionElement and back, handing each value to an adapter taken from
 * the supplied Moshi instance. Reading walks the object once, matching keys against a fixed option
 * table and keeping each value in a local until the object closes; writing emits all three keys in
 * a fixed order.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OptionElementDto_PassengerSelectionElementJsonAdapter(moshi: Moshi) : JsonAdapter<OptionElementDto.PassengerSelectionElement>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "staticFieldVisibilities")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<OptionType> = moshi.adapter(OptionType::class.java, emptySet(), "type")

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "staticFieldVisibilities")

    override fun toString(): String = "GeneratedJsonAdapter(OptionElementDto.PassengerSelectionElement)"

    override fun fromJson(reader: JsonReader): OptionElementDto.PassengerSelectionElement {
        reader.beginObject()
        var id: String? = null
        var type: OptionType? = null
        var staticFieldVisibilities: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here with unexpectedNull, while an absent
                    // key is caught after the loop with missingProperty; a repeated key simply
                    // overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    staticFieldVisibilities = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staticFieldVisibilities", "staticFieldVisibilities", reader)
                }
                -1 -> {
                    // Keys outside the option table are dropped: the name and its whole value,
                    // even a nested object, are skipped so the loop stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object lacking both id and type reports id.
        return OptionElementDto.PassengerSelectionElement(id = id ?: throw Util.missingProperty("id", "id", reader), type = type ?: throw Util.missingProperty("type", "type", reader), staticFieldVisibilities = staticFieldVisibilities ?: throw Util.missingProperty("staticFieldVisibilities", "staticFieldVisibilities", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OptionElementDto.PassengerSelectionElement?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("staticFieldVisibilities")
        stringListAdapter.toJson(writer, value_.staticFieldVisibilities)
        writer.endObject()
    }
}
