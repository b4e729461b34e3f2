/*
 * Converts BeOutSignalDto to and from a JSON object with the keys shouldBeOut, checkOutTime and
 * tripsCalcTime. fromJson reads the object once and matches each key by index against options. It
 * records in a bit mask which optional Instant fields appeared. The mask then picks either the
 * plain constructor or a constructor that fills in defaults; that constructor is found by
 * reflection once and cached in constructorRef. toJson writes all three names back in a fixed
 * order.
 */
package de.rendavia.xixo.sdk.internal.beout.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

internal class BeOutSignalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BeOutSignalDto>() {
    /**
     * The indices 0, 1 and 2 are the branch numbers that selectName returns in fromJson, so
     * reordering these names means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "shouldBeOut",
            "checkOutTime",
            "tripsCalcTime",
        )

    private val shouldBeOutAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "shouldBeOut",
        )

    /**
     * Also reads and writes tripsCalcTime, which has the same Instant? type.
     */
    private val checkOutTimeAdapter: JsonAdapter<Instant?> =
        moshi.adapter(
            Instant::class.java,
            emptySet(),
            "checkOutTime",
        )

    @Volatile
    private var constructorRef: Constructor<BeOutSignalDto>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("BeOutSignalDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BeOutSignalDto {
        var shouldBeOut: Boolean? = null
        // All bits start set. Clearing bit 1 marks checkOutTime as read and clearing bit 2 marks
        // tripsCalcTime, while bit 0 for shouldBeOut, which has no default, stays set.
        var mask: Int = -1
        var checkOutTime: Instant? = null
        var tripsCalcTime: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shouldBeOut = shouldBeOutAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, whereas an absent key is reported
                    // only after the whole object has been read.
                    if (shouldBeOut == null) {
                        throw Util.unexpectedNull(
                            "shouldBeOut",
                            "shouldBeOut",
                            reader,
                        )
                    }
                }
                1 -> {
                    checkOutTime = checkOutTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    tripsCalcTime = checkOutTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffff9.toInt()) {
            // Both optional properties were read, so the primary constructor can be used directly
            val boolean: Boolean? = shouldBeOut ?: throw Util.missingProperty("shouldBeOut", "shouldBeOut", reader)
            val localBoolean: Boolean = boolean!!
            BeOutSignalDto(
                localBoolean,
                checkOutTime,
                tripsCalcTime,
            )
        } else {
            // Call constructor with all defaults, masks, and null DefaultConstructorMarker instance
            val localConstructor: Constructor<BeOutSignalDto> = constructorRef
                ?: BeOutSignalDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Instant::class.java,
                    Instant::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: an object with only shouldBeOut and checkOutTime leaves mask at 0xfffffffd.
            // Bit 2 is still set, so the constructor substitutes the default null for
            // tripsCalcTime and takes the other arguments as passed.
            val params: Array<Any?> = arrayOfNulls(5)
            params[0] = shouldBeOut ?: throw Util.missingProperty("shouldBeOut", "shouldBeOut", reader)
            params[1] = checkOutTime
            params[2] = tripsCalcTime
            params[3] = mask
            params[4] = null
            localConstructor.newInstance(*params)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BeOutSignalDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldBeOut")
        shouldBeOutAdapter.toJson(writer, value.shouldBeOut)
        writer.name("checkOutTime")
        checkOutTimeAdapter.toJson(writer, value.checkOutTime)
        writer.name("tripsCalcTime")
        checkOutTimeAdapter.toJson(writer, value.tripsCalcTime)
        writer.endObject()
    }
}
