/*
 * Moshi adapter for TariffSelectionValue.TravellerListValue, shaped as {"travellerList": [...]}.
 * It hands the array to an adapter that Moshi builds for List<Traveller>, so each element is read
 * by whatever Traveller adapter the Moshi instance holds. fromJson requires the key to be present
 * and non-null, and accepts an empty array as an empty list. It also skips unknown keys and keeps
 * the last list if the key repeats. toJson writes the single key and throws NullPointerException
 * for a null input.
 */
package de.rendavia.xixo.sdk.travel.tariff

import de.rendavia.xixo.sdk.travel.tariff.TariffSelectionValue.TravellerListValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TariffSelectionValue_TravellerListValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravellerListValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("travellerList")

    /**
     * Types.newParameterizedType keeps the Traveller element type; a raw List class would lose it
     * and leave elements untyped.
     */
    private val listOfTravellerAdapter: JsonAdapter<List<Traveller>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Traveller::class.java),
        emptySet(), "travellerList")

    public override fun fromJson(reader: JsonReader): TravellerListValue {
        var travellerListAccessor: List<Traveller>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> travellerListAccessor = listOfTravellerAdapter.fromJson(reader) ?: throw unexpectedNull("travellerList",
                        "travellerList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TravellerListValue(
                travellerListAccessor ?: throw missingProperty("travellerList", "travellerList", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TravellerListValue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("travellerList")
        listOfTravellerAdapter.toJson(writer, value_.travellerList)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TariffSelectionValue.TravellerListValue)"
}
