/*
 * Converts GeofenceDto to and from JSON with Moshi while keeping the Kotlin default of an empty
 * coordinates list. fromJson records in a bit mask whether the coordinates key was read. If it
 * was, fromJson calls the normal constructor; if not, it calls the synthetic defaults constructor
 * through reflection and caches that lookup. toJson always writes the coordinates array.
 */
package de.rendavia.xixo.sdk.cibo.model.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeofenceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeofenceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    private val coordinatesAdapter: JsonAdapter<List<Coordinates>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Coordinates::class.java),
            emptySet(),
            "coordinates",
        )

    @Volatile
    private var constructorRef: Constructor<GeofenceDto>? = null

    override fun fromJson(reader: JsonReader): GeofenceDto {
        reader.beginObject()
        var coordinates: List<Coordinates>? = null
        // Each set bit marks a parameter to default: -1 starts with every bit set, and reading
        // coordinates clears bit 0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordinates =
                        coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "coordinates",
                            "coordinates",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Once coordinates has been read, the mask is 0xfffffffe and the cast holds, because a
        // null value would already have thrown.
        return if (mask0 == 0xfffffffe.toInt()) {
            GeofenceDto(
                coordinates = coordinates as List<Coordinates>,
            )
        } else {
            val localConstructor: Constructor<GeofenceDto> =
                this.constructorRef ?: GeofenceDto::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // A mask of -1 with a null list makes the constructor substitute emptyList(), so {}
            // yields a geofence with no coordinates.
            localConstructor.newInstance(coordinates, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GeofenceDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeofenceDto)"
}
