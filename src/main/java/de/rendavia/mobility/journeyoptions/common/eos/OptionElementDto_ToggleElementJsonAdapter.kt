/*
 * Converts between a JSON object and OptionElementDto.ToggleElement, which carries id, type,
 * headline, a boolean default and the optional subtitle and icon. One pass over the object fills
 * nullable locals via per-type adapters from Moshi; after the object ends, the constructor call
 * enforces that id, type, headline and default were present. toJson mirrors this, writing all six
 * keys in the order of the option table.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionElementDto_ToggleElementJsonAdapter(moshi: Moshi) : JsonAdapter<OptionElementDto.ToggleElement>() {
    /**
     * Index order here drives the when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "headline", "subtitle", "default", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<OptionType> = moshi.adapter(OptionType::class.java, emptySet(), "type")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "default")

    /**
     * Nullable-typed, so a missing or null icon is allowed rather than treated as an error.
     */
    private val iconAdapter: JsonAdapter<IconIdentifier?> = moshi.adapter(IconIdentifier::class.java, emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(OptionElementDto.ToggleElement)"

    override fun fromJson(reader: JsonReader): OptionElementDto.ToggleElement {
        var id: String? = null
        var type: OptionType? = null
        var headline: String? = null
        var subtitle: String? = null
        var default: Boolean? = null
        var icon: IconIdentifier? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                }
                3 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                4 -> {
                    // Unlike subtitle and icon, default must be a non-null boolean: a JSON null
                    // throws here.
                    default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                }
                5 -> {
                    // icon is taken as returned, null included; an absent icon key leaves it null
                    // too.
                    icon = iconAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any other key, for instance a field this adapter does not know, is skipped
                    // name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with id, type and headline but no default fails here with missingProperty for
        // default; subtitle and icon need no check.
        return OptionElementDto.ToggleElement(id = id ?: throw Util.missingProperty("id", "id", reader), type = type ?: throw Util.missingProperty("type", "type", reader), headline = headline ?: throw Util.missingProperty("headline", "headline", reader), subtitle = subtitle, default = default ?: throw Util.missingProperty("default", "default", reader), icon = icon)
    }

    override fun toJson(writer: JsonWriter, value_: OptionElementDto.ToggleElement?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)
        writer.name("icon")
        // icon is always written, even when null; as with subtitle, the writer's settings decide
        // whether a null name-value pair is emitted.
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
