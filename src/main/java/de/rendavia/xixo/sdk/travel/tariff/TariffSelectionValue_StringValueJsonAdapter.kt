/*
 * Moshi adapter for TariffSelectionValue.StringValue with the JSON shape {"value": "..."}.
 * fromJson walks the object in any key order and ignores unknown keys. A repeated "value"
 * overwrites the earlier one. It throws JsonDataException when the value is absent or JSON null.
 * toJson emits one "value" field and rejects a null input with NullPointerException unless the
 * adapter is wrapped with nullSafe().
 */
package de.rendavia.xixo.sdk.travel.tariff

import de.rendavia.xixo.sdk.travel.tariff.TariffSelectionValue.StringValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TariffSelectionValue_StringValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StringValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Moshi's String adapter reads via nextString, which turns a bare number such as 42 into "42"
     * rather than failing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): StringValue {
        var stringAccessor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stringAccessor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StringValue(
                stringAccessor ?: throw missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StringValue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TariffSelectionValue.StringValue)"
}
