/*
 * Converts StopArea to and from a JSON object by delegating each property to an adapter fetched
 * from Moshi at construction: StopAreaId for the nested id object, String for the name,
 * StopAreaType for the type and GeoCoordinates for the center. fromJson walks the keys, hands each
 * value to its delegate, and constructs StopArea after the object ends. toJson writes the four
 * keys in a fixed order through the same delegates. The delegates are resolved once in the
 * constructor, so a lookup failure surfaces when this adapter is created, not on first use.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StopAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopArea>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stopAreaId", "name",
        "type", "center")

    /**
     * Nested "stopAreaId" objects are parsed by whatever adapter Moshi supplies for StopAreaId, so
     * its own key and null rules apply inside this read.
     */
    private val stopAreaIdAdapter: JsonAdapter<StopAreaId> =
        moshi.adapter(StopAreaId::class.java, emptySet(), "stopAreaId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val stopAreaTypeAdapter: JsonAdapter<StopAreaType> =
        moshi.adapter(StopAreaType::class.java, emptySet(), "type")

    private val geoCoordinatesAdapter: JsonAdapter<GeoCoordinates> =
        moshi.adapter(GeoCoordinates::class.java, emptySet(), "center")

    override fun fromJson(reader: JsonReader): StopArea? {
        var stopAreaId: StopAreaId? = null
        var name: String? = null
        var type: StopAreaType? = null
        var center: GeoCoordinates? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any exception from the nested id read propagates out of this call and aborts the
                // whole StopArea.
                0 -> stopAreaId = stopAreaIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stopAreaId", "stopAreaId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = stopAreaTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> center = geoCoordinatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("center", "center", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The order of keys in the input does not matter, only their presence, which is checked
        // here property by property in constructor order.
        return StopArea(
            stopAreaId = stopAreaId ?: throw Util.missingProperty("stopAreaId", "stopAreaId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            center = center ?: throw Util.missingProperty("center", "center", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StopArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stopAreaId")
        stopAreaIdAdapter.toJson(writer, value.stopAreaId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stopAreaTypeAdapter.toJson(writer, value.type)
        writer.name("center")
        geoCoordinatesAdapter.toJson(writer, value.center)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StopArea")
            append(')')
        }
    }
}
