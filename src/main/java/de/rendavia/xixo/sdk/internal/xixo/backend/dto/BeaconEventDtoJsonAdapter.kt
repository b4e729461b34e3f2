package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Ra
import eos.va
import java.lang.reflect.Constructor
import java.time.Instant

internal class BeaconEventDtoJsonAdapter(moshi: Ja) : va<BeaconEventDto>() {

    /**
     * encoding sits at index 7, which is why mask0 clears bit 7 (0x80) when that key is read.
     */
    private val options: Aa.a = Aa.a.a("recordingId",
	        "deviceAddress", "data", "rssi", "timestamp", "processingTimeOffset",
	        "noTimeSync", "encoding")

    private val recordingIdAdapter: va<String> = moshi.f(String::class.java,
	        emptySet(), "recordingId")

    private val stringAdapter: va<String> = moshi.f(String::class.java,
	        emptySet(), "deviceAddress")

    private val intAdapter: va<Int> = moshi.f(Int::class.java, emptySet(), "rssi")

    private val instantAdapter: va<Instant> = moshi.f(Instant::class.java,
	        emptySet(), "timestamp")

    private val doubleAdapter: va<Double> = moshi.f(Double::class.java,
	        emptySet(), "processingTimeOffset")

    private val booleanAdapter: va<Boolean> = moshi.f(Boolean::class.java,
	        emptySet(), "noTimeSync")

    /**
     * Looked up once and reused. Volatile makes a lookup on one thread visible to others, and
     * concurrent first calls may each do their own lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BeaconEventDto>? = null

    override fun b(reader: Aa): BeaconEventDto {
        var recordingId: String? = null
        var deviceAddress: String? = null
        var data: String? = null
        var rssi: Int? = null
        var timestamp: Instant? = null
        var processingTimeOffset: Double? = null
        var noTimeSync: Boolean? = null
        var encoding: String? = null
        // A set bit means that parameter takes its default. -1 has every bit set. Only bit 7
        // (encoding) is ever cleared, because no other parameter has a default.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.L(options)) {
                // No throw: a null value and an absent key both leave recordingId null.
                0 -> recordingId = recordingIdAdapter.b(reader)

                1 -> deviceAddress = stringAdapter.b(reader) ?: throw
			                Ra.u("deviceAddress", "deviceAddress", reader)

                2 -> data = stringAdapter.b(reader) ?: throw
			                Ra.u("data_", "data", reader)

                3 -> rssi = intAdapter.b(reader) ?: throw
			                Ra.u("rssi", "rssi", reader)

                4 -> timestamp = instantAdapter.b(reader) ?: throw
			                Ra.u("timestamp", "timestamp", reader)

	            5 -> processingTimeOffset = doubleAdapter.b(reader) ?: throw
			                Ra.u("processingTimeOffset", "processingTimeOffset",
	                        reader)

                6 -> noTimeSync = booleanAdapter.b(reader) ?: throw
			                Ra.u("noTimeSync", "noTimeSync", reader)

	            7 -> {
                    encoding = stringAdapter.b(reader) ?: throw
			                    Ra.u("encoding", "encoding", reader)

                    // encoding was given, so its default value is not needed
	                mask0 = mask0 and 0xffffff7f.toInt()
	            }

                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.f()

        // 0xffffff7f is -1 with bit 7 cleared (-129), which is reached only after the encoding key
        // was read.
        return if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BeaconEventDto(
                recordingId = recordingId,
                deviceAddress = deviceAddress ?: throw Ra.m("deviceAddress",
			                "deviceAddress", reader),
                data = data ?: throw Ra.m("data_", "data", reader),
                rssi = rssi ?: throw Ra.m("rssi", "rssi", reader),
                timestamp = timestamp ?: throw Ra.m("timestamp", "timestamp",
			                reader),
                processingTimeOffset = processingTimeOffset ?: throw Ra.m(
			                "processingTimeOffset", "processingTimeOffset", reader),
                noTimeSync = noTimeSync ?: throw Ra.m("noTimeSync",
		                "noTimeSync", reader),
                encoding = encoding as String
	        )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BeaconEventDto> = this.constructorRef
	            ?: BeaconEventDto::class.java.getDeclaredConstructor(String::class.java,
			    String::class.java, String::class.java, Int::class.java, Instant::class.java,
			    Double::class.java, Boolean::class.java, String::class.java,
			    Int::class.java, Ra.c).also {
				    // The types are the eight primary parameters, then the int mask and the marker
				    // type. They must match exactly or the lookup fails.
				    this.constructorRef = it
			    }
            // Missing required keys still throw before the call. encoding may be null here, and
            // its set mask bit tells the constructor to use "(base64)". The final null fills the
            // marker parameter.
            localConstructor.newInstance(
                recordingId,
                deviceAddress ?: throw Ra.m("deviceAddress", "deviceAddress", reader),
                data ?: throw Ra.m("data_", "data", reader),
                rssi ?: throw Ra.m("rssi", "rssi", reader),
                timestamp ?: throw Ra.m("timestamp", "timestamp", reader),
                processingTimeOffset ?: throw Ra.m("processingTimeOffset",
		                "processingTimeOffset", reader),
                noTimeSync ?: throw Ra.m("noTimeSync", "noTimeSync", reader),
                encoding,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, including recordingId when it is null, in which case
     * recordingIdAdapter and writer decide how it appears. encoding is written even when it holds
     * its default.
     */
    override fun k(writer: Ga, value_: BeaconEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.m("recordingId")
        recordingIdAdapter.k(writer, value_.recordingId)
        writer.m("deviceAddress")
        stringAdapter.k(writer, value_.deviceAddress)
        writer.m("data")
        stringAdapter.k(writer, value_.data)
        writer.m("rssi")
        intAdapter.k(writer, value_.rssi)
        writer.m("timestamp")
        instantAdapter.k(writer, value_.timestamp)
        writer.m("processingTimeOffset")
        doubleAdapter.k(writer, value_.processingTimeOffset)
        writer.m("noTimeSync")
        booleanAdapter.k(writer, value_.noTimeSync)
        writer.m("encoding")
        stringAdapter.k(writer, value_.encoding)
        writer.j()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BeaconEventDto").append(')')
    }
}
