/*
 * Reads and writes BeaconDataDto as a JSON object holding two arrays, transmissionChain and
 * beaconEvents. Element conversion goes to list adapters obtained from Moshi in the constructor,
 * so adapters for TransmissionChainItem and BeaconEventDto must be available there before this one
 * is built. fromJson accepts the keys in any order and skips unrecognised ones. An explicit JSON
 * null for either key fails at once, while an absent key fails after the object is closed.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

internal class BeaconDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconDataDto>() {

    /**
     * selectName maps transmissionChain to 0 and beaconEvents to 1, so reordering this list would
     * swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transmissionChain",
	        "beaconEvents")

    private val transmissionChainAdapter: JsonAdapter<List<TransmissionChainItem>> =
	        moshi.adapter(Types.newParameterizedType(List::class.java,
		                TransmissionChainItem::class.java), emptySet(), "transmissionChain")

    private val beaconEventsAdapter: JsonAdapter<List<BeaconEventDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
		                BeaconEventDto::class.java), emptySet(), "beaconEvents")

    override fun fromJson(reader: JsonReader): BeaconDataDto {
        var transmissionChain: List<TransmissionChainItem>? = null
        var beaconEvents: List<BeaconEventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a null value is
                    // rejected here.
                    transmissionChain = transmissionChainAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("transmissionChain", "transmissionChain", reader)
			        }
                1 -> {
                    beaconEvents = beaconEventsAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("beaconEvents", "beaconEvents", reader)
			        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lists are checked in declaration order, so if both keys are missing the error names
        // transmissionChain.
        var result = transmissionChain == null
        if (result) {
            throw Util.missingProperty("transmissionChain", "transmissionChain", reader)
        }

        result = beaconEvents == null
        if (result) {
            throw Util.missingProperty("beaconEvents", "beaconEvents", reader)
        }

        return BeaconDataDto(
            transmissionChain = transmissionChain!!,
            beaconEvents = beaconEvents!!
    	)
    }

    /**
     * Both keys are written even for empty lists, so the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: BeaconDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transmissionChain")
        transmissionChainAdapter.toJson(writer, value_.transmissionChain)
        writer.name("beaconEvents")
        beaconEventsAdapter.toJson(writer, value_.beaconEvents)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BeaconDataDto").append(')')
    }
}
