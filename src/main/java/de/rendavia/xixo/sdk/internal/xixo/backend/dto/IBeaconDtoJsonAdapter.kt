package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Na
import eos.Ra
import eos.va

/**
 * Maps IBeaconDto to a JSON object; all four keys are required.
 */
public class IBeaconDtoJsonAdapter(
    moshi: Ja,
) : va<IBeaconDto>() {
    private val options: Aa.a = Aa.a.a(
        "uuid",
        "dataMajor",
        "dataMinor",
        "events"
    )

    private val stringAdapter: va<String> = moshi.f(String::class.java, emptySet(),
        "uuid")

    /**
     * This one Int adapter serves both dataMajor and dataMinor.
     */
    private val intAdapter: va<Int> = moshi.f(Int::class.java, emptySet(),
        "dataMajor")

    private val eventsAdapter: va<List<IBeaconEventDto>> =
        moshi.f(Na.f(List::class.java, IBeaconEventDto::class.java),
            emptySet(), "events")

    /**
     * No field has a default, so there is no mask and no reflective constructor.
     */
    override fun b(reader: Aa): IBeaconDto {
        var uuid: String? = null
        var dataMajor: Int? = null
        var dataMinor: Int? = null
        var events: List<IBeaconEventDto>? = null
        reader.b()
        // A repeated key replaces the value read earlier.
        while (reader.g()) {
            when (reader.L(options)) {
                0 -> uuid = stringAdapter.b(reader) ?: throw Ra.u("uuid",
                    "uuid", reader)

                1 -> dataMajor = intAdapter.b(reader) ?: throw Ra.u(
                    "dataMajor", "dataMajor", reader)

                2 -> dataMinor = intAdapter.b(reader) ?: throw Ra.u(
                    "dataMinor", "dataMinor", reader)

                3 -> events = eventsAdapter.b(reader) ?: throw Ra.u("events",
                    "events", reader)

                -1 -> {
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.f()
        // Any key still unset after the loop throws here, naming that field.
        return IBeaconDto(
            uuid = uuid ?: throw Ra.m("uuid", "uuid", reader),
            dataMajor = dataMajor ?: throw Ra.m("dataMajor", "dataMajor", reader),
            dataMinor = dataMinor ?: throw Ra.m("dataMinor", "dataMinor", reader),
            events = events ?: throw Ra.m("events", "events", reader)
        )
    }

    override fun k(writer: Ga, value_: IBeaconDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, and every key always appears.
        writer.e()
        writer.m("uuid")
        stringAdapter.k(writer, value_.uuid)
        writer.m("dataMajor")
        intAdapter.k(writer, value_.dataMajor)
        writer.m("dataMinor")
        intAdapter.k(writer, value_.dataMinor)
        writer.m("events")
        eventsAdapter.k(writer, value_.events)
        writer.j()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IBeaconDto").append(')')
    }
}
