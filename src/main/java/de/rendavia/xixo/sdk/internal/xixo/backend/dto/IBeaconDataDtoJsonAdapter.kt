package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Na
import eos.Ra
import eos.va
import java.lang.reflect.Constructor

/**
 * Maps IBeaconDataDto to a JSON object; originId, recordingId and iBeacons are required, and
 * originType falls back to its default.
 */
public class IBeaconDataDtoJsonAdapter(
    moshi: Ja,
) : va<IBeaconDataDto>() {
    private val options: Aa.a = Aa.a.a(
        "originId",
        "recordingId",
        "iBeacons",
        "originType"
    )

    /**
     * The same String adapter reads originId, recordingId and originType.
     */
    private val stringAdapter: va<String> = moshi.f(String::class.java, emptySet(),
        "originId")

    private val iBeaconsAdapter: va<List<IBeaconDto>> =
        moshi.f(Na.f(List::class.java, IBeaconDto::class.java),
            emptySet(), "iBeacons")

    /**
     * Either of two racing lookups stores an equal constructor, so no lock is needed.
     */
    @Volatile
    private var constructorRef: Constructor<IBeaconDataDto>? = null

    override fun b(reader: Aa): IBeaconDataDto {
        // Bit 3 (value 8) marks originType as still missing; every other bit stays set.
        var mask0 = -1
        var originId: String? = null
        var recordingId: String? = null
        var iBeacons: List<IBeaconDto>? = null
        var originType: String? = null
        reader.b()
        // A duplicate key overwrites the earlier value.
        while (reader.g()) {
            when (reader.L(options)) {
                0 -> originId = stringAdapter.b(reader) ?: throw Ra.u(
                    "originId", "originId", reader)

                1 -> recordingId = stringAdapter.b(reader) ?: throw Ra.u(
                    "recordingId", "recordingId", reader)

                2 -> iBeacons = iBeaconsAdapter.b(reader) ?: throw Ra.u(
                    "iBeacons", "iBeacons", reader)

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
        // Only this exact value means originType was read, which allows the direct constructor
        // call.
        if (mask0 == 0xfffffff7.toInt()) {
            return IBeaconDataDto(
                originId = originId ?: throw Ra.m("originId", "originId", reader),
                recordingId = recordingId ?: throw Ra.m("recordingId", "recordingId",
                    reader),
                iBeacons = iBeacons ?: throw Ra.m("iBeacons", "iBeacons", reader),
                originType = originType as String
            )
        } else {
            // Defaults are filled in by the synthetic constructor that takes the mask
            val localConstructor: Constructor<IBeaconDataDto> = this.constructorRef
                ?: IBeaconDataDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Ra.c).also { this.constructorRef = it }
            // originType is passed as null here, and the set bit 3 makes the default apply.
            return localConstructor.newInstance(
                originId ?: throw Ra.m("originId", "originId", reader),
                recordingId ?: throw Ra.m("recordingId", "recordingId", reader),
                iBeacons ?: throw Ra.m("iBeacons", "iBeacons", reader),
                originType,
                mask0,
                null
            )
        }
    }

    override fun k(writer: Ga, value_: IBeaconDataDto?) {
        // A null value throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.m("originId")
        stringAdapter.k(writer, value_.originId)
        writer.m("recordingId")
        stringAdapter.k(writer, value_.recordingId)
        writer.m("iBeacons")
        iBeaconsAdapter.k(writer, value_.iBeacons)
        writer.m("originType")
        stringAdapter.k(writer, value_.originType)
        writer.j()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("IBeaconDataDto").append(')')
    }
}
