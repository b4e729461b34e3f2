/*
 * Reads an option element polymorphically. It scans a peeked copy of the JSON object for its
 * "type" field and maps that OptionType to a subclass of OptionElementDto. It then decodes the
 * untouched original with Moshi's adapter for that subclass. Writing delegates to the adapter for
 * the value's runtime class.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Picks the element's adapter by its "type" (see [OptionType]).
 */
class OptionElementDtoJsonAdapter(private val moshi: Moshi) : JsonAdapter<OptionElementDto>() {
    private val typeAdapter: JsonAdapter<OptionType> = moshi.adapter(OptionType::class.java)

    private fun subtype(type: OptionType): Class<out OptionElementDto> = when (type) {
        OptionType.STEPPER -> OptionElementDto.StepperElement::class.java
        OptionType.TOGGLE -> OptionElementDto.ToggleElement::class.java
        OptionType.CHOICE -> OptionElementDto.ChoiceElement::class.java
        OptionType.PASSENGER_SELECTION -> OptionElementDto.PassengerSelectionElement::class.java
        OptionType.ACCOUNT_HOLDER -> OptionElementDto.AccountHolderElement::class.java
    }

    override fun fromJson(reader: JsonReader): OptionElementDto? {
        var type: OptionType? = null
        // peekJson reads ahead without consuming, so reader still sits at the start of the object
        // for the subtype adapter; use closes the peek. The element must be a JSON object, or
        // beginObject throws.
        reader.peekJson().use { peeked ->
            peeked.beginObject()
            while (peeked.hasNext()) {
                // Every other field is skipped; if "type" occurs more than once, the last one
                // wins.
                if (peeked.nextName() == "type") type = typeAdapter.fromJson(peeked) else peeked.skipValue()
            }
        }
        // A missing "type" fails with reader.path, the location of this object in the document.
        val label = type ?: throw JsonDataException("Missing type at ${reader.path}")
        return moshi.adapter(subtype(label)).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: OptionElementDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (moshi.adapter(value.javaClass) as JsonAdapter<OptionElementDto>).toJson(writer, value)
    }
}
