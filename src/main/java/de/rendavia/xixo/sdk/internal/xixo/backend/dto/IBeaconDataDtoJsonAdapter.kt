/*
 * Reads and writes IBeaconDataDto as JSON through Moshi, with one string adapter for the three
 * text fields and a list adapter for iBeacons. While parsing, fromJson clears a mask bit only when
 * originType appears. A fully read object then goes to the normal constructor, while one without
 * originType goes through a reflectively found, cached constructor that fills in "SMARTPHONE".
 * Required keys that never appear raise missingProperty once the object has closed.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

public class IBeaconDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IBeaconDataDto>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "originId",
        "recordingId",
        "iBeacons",
        "originType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "originId")

    /**
     * Element type IBeaconDto is decoded by whatever adapter Moshi supplies for it.
     */
    private val iBeaconsAdapter: JsonAdapter<List<IBeaconDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IBeaconDto::class.java),
            emptySet(), "iBeacons")

    /**
     * Cached after the first reflective lookup, so later decodes without originType skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<IBeaconDataDto>? = null

    override fun fromJson(reader: JsonReader): IBeaconDataDto {
        // -1 sets every bit; clearing bit 3 (mask 0xfffffff7, i.e. -9) marks that originType needs
        // no default.
        var mask0 = -1
        var originId: String? = null
        var recordingId: String? = null
        var iBeacons: List<IBeaconDto>? = null
        var originType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys yield -1 and are skipped with their whole value, so extra fields do
            // not break decoding.
            when (reader.selectName(options)) {
                0 -> originId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "originId", "originId", reader)

                1 -> recordingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "recordingId", "recordingId", reader)

                2 -> iBeacons = iBeaconsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iBeacons", "iBeacons", reader)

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
        // For example, {"originId":"o","recordingId":"r","iBeacons":[]} keeps mask0 at -1, and the
        // else branch then builds the object with originType "SMARTPHONE".
        if (mask0 == 0xfffffff7.toInt()) {
            return IBeaconDataDto(
                originId = originId ?: throw Util.missingProperty("originId", "originId", reader),
                recordingId = recordingId ?: throw Util.missingProperty("recordingId", "recordingId",
                    reader),
                iBeacons = iBeacons ?: throw Util.missingProperty("iBeacons", "iBeacons", reader),
                originType = originType as String
            )
        } else {
            // Defaults are filled in by the synthetic constructor that takes the mask
            val localConstructor: Constructor<IBeaconDataDto> = this.constructorRef
                ?: IBeaconDataDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor order, then the mask, then a null placeholder for
            // the marker parameter.
            return localConstructor.newInstance(
                originId ?: throw Util.missingProperty("originId", "originId", reader),
                recordingId ?: throw Util.missingProperty("recordingId", "recordingId", reader),
                iBeacons ?: throw Util.missingProperty("iBeacons", "iBeacons", reader),
                originType,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted; wrapping the adapter in nullSafe() handles null.
     */
    override fun toJson(writer: JsonWriter, value_: IBeaconDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originId")
        stringAdapter.toJson(writer, value_.originId)
        writer.name("recordingId")
        stringAdapter.toJson(writer, value_.recordingId)
        writer.name("iBeacons")
        iBeaconsAdapter.toJson(writer, value_.iBeacons)
        writer.name("originType")
        stringAdapter.toJson(writer, value_.originType)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("IBeaconDataDto").append(')')
    }
}
