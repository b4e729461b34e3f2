package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Na
import eos.Ra
import eos.va
import java.lang.reflect.Constructor

/**
 * Maps GeoPositionUploadDto to a JSON object with four keys; originId, packetCount and positions
 * are required, while originType may be left out.
 */
public class GeoPositionUploadDtoJsonAdapter(
    moshi: Ja,
) : va<GeoPositionUploadDto>() {
    private val options: Aa.a = Aa.a.a(
        "originId",
        "packetCount",
        "positions",
        "originType"
    )

    private val stringAdapter: va<String> = moshi.f(String::class.java, emptySet(),
        "originId")

    /**
     * One Int adapter is enough; packetCount is the only Int field.
     */
    private val intAdapter: va<Int> = moshi.f(Int::class.java, emptySet(),
        "packetCount")

    private val positionsAdapter: va<List<GeoPositionDto>> =
        moshi.f(Na.f(List::class.java, GeoPositionDto::class.java),
            emptySet(), "positions")

    /**
     * Filled on first use; two threads may both look it up, and either stored result is an equal
     * constructor, so no lock is needed.
     */
    @Volatile
    private var constructorRef: Constructor<GeoPositionUploadDto>? = null

    override fun b(reader: Aa): GeoPositionUploadDto {
        // All bits start set; bit 3 (value 8) stands for originType, the fourth constructor
        // parameter. Reading that key gives -1 and 0xfffffff7 = 0xfffffff7.
        var mask0 = -1
        var originId: String? = null
        var packetCount: Int? = null
        var positions: List<GeoPositionDto>? = null
        var originType: String? = null
        reader.b()
        // A repeated key overwrites the earlier value, so the last one wins.
        while (reader.g()) {
            when (reader.L(options)) {
                0 -> originId = stringAdapter.b(reader) ?: throw Ra.u(
                    "originId", "originId", reader)

                1 -> packetCount = intAdapter.b(reader) ?: throw Ra.u(
                    "packetCount", "packetCount", reader)

                2 -> positions = positionsAdapter.b(reader) ?: throw Ra.u(
                    "positions", "positions", reader)

                3 -> {
                    originType = stringAdapter.b(reader) ?: throw Ra.u(
                        "originType", "originType", reader)
                    // originType was read, so its default value is not needed
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.f()
        // True only when originType was read, so the plain constructor can be called without
        // reflection.
        if (mask0 == 0xfffffff7.toInt()) {
            return GeoPositionUploadDto(
                originId = originId ?: throw Ra.m("originId", "originId", reader),
                packetCount = packetCount ?: throw Ra.m("packetCount", "packetCount",
                    reader),
                positions = positions ?: throw Ra.m("positions", "positions", reader),
                originType = originType as String
            )
        } else {
            // Defaults are filled in by the synthetic constructor that takes the mask
            val localConstructor: Constructor<GeoPositionUploadDto> = this.constructorRef
                ?: GeoPositionUploadDto::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Ra.c).also { this.constructorRef = it }
            // Required fields are checked here too; originType goes in as null while mask bit 3 is
            // still set.
            return localConstructor.newInstance(
                originId ?: throw Ra.m("originId", "originId", reader),
                packetCount ?: throw Ra.m("packetCount", "packetCount", reader),
                positions ?: throw Ra.m("positions", "positions", reader),
                originType,
                mask0,
                null
            )
        }
    }

    override fun k(writer: Ga, value_: GeoPositionUploadDto?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys always go out in this fixed order, and originType is written even when it holds its
        // default.
        writer.e()
        writer.m("originId")
        stringAdapter.k(writer, value_.originId)
        writer.m("packetCount")
        intAdapter.k(writer, value_.packetCount)
        writer.m("positions")
        positionsAdapter.k(writer, value_.positions)
        writer.m("originType")
        stringAdapter.k(writer, value_.originType)
        writer.j()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GeoPositionUploadDto").append(')')
    }
}
