/*
 * Converts GeoPositionUploadDto to and from JSON with Moshi, using string, int and positions-list
 * adapters taken from the Moshi instance at construction. fromJson accepts the four known keys in
 * any order, skips unknown ones and rejects explicit nulls, and it reports missing required keys
 * only after the object closes. A bit mask records whether originType was read, and that choice
 * decides between the plain constructor and a cached reflective one that applies the default.
 * toJson writes all four keys in a fixed order.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

internal class GeoPositionUploadDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeoPositionUploadDto>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "originId",
        "packetCount",
        "positions",
        "originType"
    )

    /**
     * This one adapter decodes both originId and originType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "originId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "packetCount")

    private val positionsAdapter: JsonAdapter<List<GeoPositionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GeoPositionDto::class.java),
            emptySet(), "positions")

    @Volatile
    private var constructorRef: Constructor<GeoPositionUploadDto>? = null

    override fun fromJson(reader: JsonReader): GeoPositionUploadDto {
        // All bits start set, and a set bit asks the synthetic constructor to use a default; bit 3
        // (value 8) belongs to originType, the fourth constructor parameter.
        var mask0 = -1
        var originId: String? = null
        var packetCount: Int? = null
        var positions: List<GeoPositionDto>? = null
        var originType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, while an absent
                // key fails later with missingProperty.
                0 -> originId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "originId", "originId", reader)

                1 -> packetCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "packetCount", "packetCount", reader)

                2 -> positions = positionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "positions", "positions", reader)

                3 -> {
                    originType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originType", "originType", reader)
                    // originType was read, so its default value is not needed
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -9 only when originType was read, and it is non-null then, so the cast
        // below holds. For example, {"originId":"a","packetCount":1,"positions":[]} leaves mask0
        // at -1 and takes the else branch.
        if (mask0 == 0xfffffff7.toInt()) {
            return GeoPositionUploadDto(
                originId = originId ?: throw Util.missingProperty("originId", "originId", reader),
                packetCount = packetCount ?: throw Util.missingProperty("packetCount", "packetCount",
                    reader),
                positions = positions ?: throw Util.missingProperty("positions", "positions", reader),
                originType = originType as String
            )
        } else {
            // Defaults are filled in by the synthetic constructor that takes the mask
            val localConstructor: Constructor<GeoPositionUploadDto> = this.constructorRef
                ?: GeoPositionUploadDto::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A null originType goes in with the mask so the default is used, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                originId ?: throw Util.missingProperty("originId", "originId", reader),
                packetCount ?: throw Util.missingProperty("packetCount", "packetCount", reader),
                positions ?: throw Util.missingProperty("positions", "positions", reader),
                originType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeoPositionUploadDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // originType is always written, even when it holds its default.
        writer.beginObject()
        writer.name("originId")
        stringAdapter.toJson(writer, value_.originId)
        writer.name("packetCount")
        intAdapter.toJson(writer, value_.packetCount)
        writer.name("positions")
        positionsAdapter.toJson(writer, value_.positions)
        writer.name("originType")
        stringAdapter.toJson(writer, value_.originType)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GeoPositionUploadDto").append(')')
    }
}
