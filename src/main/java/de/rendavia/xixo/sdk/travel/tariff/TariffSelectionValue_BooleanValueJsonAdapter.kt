/*
 * Moshi adapter for TariffSelectionValue.BooleanValue with the JSON shape {"value": true}.
 * fromJson accepts keys in any order and skips unknown ones. If "value" repeats, the last one
 * wins. A missing or null value throws JsonDataException. toJson rejects a null input with
 * NullPointerException, so callers that may pass null need nullSafe(). Moshi locates this class
 * from the nested class name TariffSelectionValue$BooleanValue, with $ turned into _.
 */
package de.rendavia.xixo.sdk.travel.tariff

import de.rendavia.xixo.sdk.travel.tariff.TariffSelectionValue.BooleanValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TariffSelectionValue_BooleanValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BooleanValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Moshi's Boolean adapter accepts only a JSON true or false; a quoted string such as "true"
     * fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): BooleanValue {
        var booleanAccessor: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> booleanAccessor = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BooleanValue(
                booleanAccessor ?: throw missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BooleanValue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TariffSelectionValue.BooleanValue)"
}
