/*
 * Moshi adapter for TariffSelectionValue.IntValue with the JSON shape {"value": 3}. fromJson walks
 * the object's keys and stores the number when "value" appears; a repeated key overwrites the
 * earlier number. It skips every other key. After endObject it throws JsonDataException if the
 * field was missing or null. toJson writes exactly one "value" field and throws
 * NullPointerException on a null input.
 */
package de.rendavia.xixo.sdk.travel.tariff

import de.rendavia.xixo.sdk.travel.tariff.TariffSelectionValue.IntValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("ClassName")
public class TariffSelectionValue_IntValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Moshi's Int adapter reads through nextInt, so a value such as 2.5, or a number beyond Int
     * range, throws JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): IntValue {
        var intAccessor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> intAccessor = intAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IntValue(
                intAccessor ?: throw missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IntValue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TariffSelectionValue.IntValue)"
}
