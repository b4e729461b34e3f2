/*
 * Moshi adapter for TariffSelection that reads and writes it as {"optionValues": {...}}. It hands
 * the inner map to an adapter that Moshi builds for Map<String, TariffSelectionValue>, so each
 * entry is read by whatever TariffSelectionValue adapter the given Moshi instance holds. fromJson
 * scans the outer object and skips unknown keys. It requires optionValues to be present and
 * non-null, throwing JsonDataException otherwise. An empty inner object {} is accepted and gives
 * an empty map.
 */
package de.rendavia.xixo.sdk.travel.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TariffSelectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffSelection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("optionValues")

    /**
     * Resolved once when the adapter is constructed, using the parameterized type so that map
     * values are typed and not read as untyped objects.
     */
    private val optionValuesAdapter: JsonAdapter<Map<String, TariffSelectionValue>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        TariffSelectionValue::class.java), emptySet(), "optionValues")

    public override fun fromJson(reader: JsonReader): TariffSelection {
        var optionValuesAccessor: Map<String, TariffSelectionValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> optionValuesAccessor = optionValuesAdapter.fromJson(reader) ?: throw unexpectedNull("optionValues",
                        "optionValues", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unmatched name, so skipName must
                    // run first and skipValue must then consume the value before the next hasNext
                    // check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TariffSelection(
                optionValuesAccessor ?: throw missingProperty("optionValues", "optionValues", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TariffSelection?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionValues")
        optionValuesAdapter.toJson(writer, value_.optionValues)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TariffSelection)"

}
