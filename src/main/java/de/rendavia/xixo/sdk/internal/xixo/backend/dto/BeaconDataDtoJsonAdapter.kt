package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Na
import eos.Ra
import eos.va

internal class BeaconDataDtoJsonAdapter(moshi: Ja) : va<BeaconDataDto>() {

    /**
     * The position of each name is the matching branch number in b().
     */
    private val options: Aa.a = Aa.a.a("transmissionChain",
	        "beaconEvents")

    private val transmissionChainAdapter: va<List<TransmissionChainItem>> =
	        moshi.f(Na.f(List::class.java,
		                TransmissionChainItem::class.java), emptySet(), "transmissionChain")

    private val beaconEventsAdapter: va<List<BeaconEventDto>> = moshi.f(Na.f(List::class.java,
		                BeaconEventDto::class.java), emptySet(), "beaconEvents")

    /**
     * A null value for a known key throws during the loop. A key that never appears throws after
     * the object is closed. Unknown keys are ignored.
     */
    override fun b(reader: Aa): BeaconDataDto {
        var transmissionChain: List<TransmissionChainItem>? = null
        var beaconEvents: List<BeaconEventDto>? = null
        reader.b()
        while (reader.g()) {
            when (reader.L(options)) {
                0 -> {
                    transmissionChain = transmissionChainAdapter.b(reader) ?: throw
			                Ra.u("transmissionChain", "transmissionChain", reader)
			        }
                1 -> {
                    beaconEvents = beaconEventsAdapter.b(reader) ?: throw
			                Ra.u("beaconEvents", "beaconEvents", reader)
			        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.f()
        // Only a missing key gets here, because a present null has already thrown.
        var result = transmissionChain == null
        if (result) {
            throw Ra.m("transmissionChain", "transmissionChain", reader)
        }

        result = beaconEvents == null
        if (result) {
            throw Ra.m("beaconEvents", "beaconEvents", reader)
        }

        return BeaconDataDto(
            transmissionChain = transmissionChain!!,
            beaconEvents = beaconEvents!!
    	)
    }

    /**
     * Always writes both keys, in the same order as options. An empty list is written as it is.
     */
    override fun k(writer: Ga, value_: BeaconDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.m("transmissionChain")
        transmissionChainAdapter.k(writer, value_.transmissionChain)
        writer.m("beaconEvents")
        beaconEventsAdapter.k(writer, value_.beaconEvents)
        writer.j()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BeaconDataDto").append(')')
    }
}
