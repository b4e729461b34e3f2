/*
 * Maps BeaconEventDto to and from a JSON object with eight keys. fromJson collects values into
 * nullable locals and uses the bitmask mask0 to record whether encoding, the only property with a
 * default, was supplied. If it was, the primary constructor is called directly. Otherwise the
 * Kotlin defaults constructor is found by reflection, cached in constructorRef, and passed the
 * mask so that it fills in the default encoding. recordingId alone may be null or absent, and
 * every other key except encoding must be present and non-null. toJson writes all eight keys in
 * declaration order.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor
import java.time.Instant

internal class BeaconEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconEventDto>() {

    /**
     * Positions here are the indices selectName returns and must match the when branches 0 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordingId",
	        "deviceAddress", "data", "rssi", "timestamp", "processingTimeOffset",
	        "noTimeSync", "encoding")

    /**
     * Used only for recordingId, whose parsed value is stored even when it is null.
     */
    private val recordingIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	        emptySet(), "recordingId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	        emptySet(), "deviceAddress")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rssi")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
	        emptySet(), "timestamp")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
	        emptySet(), "processingTimeOffset")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
	        emptySet(), "noTimeSync")

    @Volatile
    private var constructorRef: Constructor<BeaconEventDto>? = null

    override fun fromJson(reader: JsonReader): BeaconEventDto {
        var recordingId: String? = null
        var deviceAddress: String? = null
        var data: String? = null
        var rssi: Int? = null
        var timestamp: Instant? = null
        var processingTimeOffset: Double? = null
        var noTimeSync: Boolean? = null
        var encoding: String? = null
        // Bit 7 stands for encoding, the eighth constructor parameter, and a set bit asks the
        // defaults constructor to use the declared default. Starting from -1 (all bits set) and
        // clearing only bit 7, the mask can only be -1 or 0xffffff7f.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so an explicit null and an absent key both leave
                // recordingId null.
                0 -> recordingId = recordingIdAdapter.fromJson(reader)

                1 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("deviceAddress", "deviceAddress", reader)

                2 -> data = stringAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("data_", "data", reader)

                3 -> rssi = intAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("rssi", "rssi", reader)

                4 -> timestamp = instantAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("timestamp", "timestamp", reader)

	            5 -> processingTimeOffset = doubleAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("processingTimeOffset", "processingTimeOffset",
	                        reader)

                6 -> noTimeSync = booleanAdapter.fromJson(reader) ?: throw
			                Util.unexpectedNull("noTimeSync", "noTimeSync", reader)

	            // This clears bit 7 (value 128): -1 and 0xffffff7f gives 0xffffff7f, which is the
	            // value the check after the loop compares against.
	            7 -> {
                    encoding = stringAdapter.fromJson(reader) ?: throw
			                    Util.unexpectedNull("encoding", "encoding", reader)

                    // encoding was given, so its default value is not needed
	                mask0 = mask0 and 0xffffff7f.toInt()
	            }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-key checks run after endObject, so the whole object, including unknown keys, is
        // consumed first.
        reader.endObject()

        // Equality with 0xffffff7f means encoding was read, so the direct call is taken and the
        // cast of encoding cannot fail. Absent required keys still throw via missingProperty.
        return if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BeaconEventDto(
                recordingId = recordingId,
                deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress",
			                "deviceAddress", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                rssi = rssi ?: throw Util.missingProperty("rssi", "rssi", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
			                reader),
                processingTimeOffset = processingTimeOffset ?: throw Util.missingProperty(
			                "processingTimeOffset", "processingTimeOffset", reader),
                noTimeSync = noTimeSync ?: throw Util.missingProperty("noTimeSync",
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
			    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				    this.constructorRef = it
			    }
            // Arguments follow the parameter order, then the mask, then null for the marker
            // parameter. encoding is null here and bit 7 is set, so the default replaces it.
            localConstructor.newInstance(
                recordingId,
                deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                rssi ?: throw Util.missingProperty("rssi", "rssi", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                processingTimeOffset ?: throw Util.missingProperty("processingTimeOffset",
		                "processingTimeOffset", reader),
                noTimeSync ?: throw Util.missingProperty("noTimeSync", "noTimeSync", reader),
                encoding,
                mask0,
                null
            )
        }
    }

    /**
     * recordingId is written through its own adapter, so a null value there is passed to that
     * adapter rather than rejected here.
     */
    override fun toJson(writer: JsonWriter, value_: BeaconEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordingId")
        recordingIdAdapter.toJson(writer, value_.recordingId)
        writer.name("deviceAddress")
        stringAdapter.toJson(writer, value_.deviceAddress)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("rssi")
        intAdapter.toJson(writer, value_.rssi)
        writer.name("timestamp")
        instantAdapter.toJson(writer, value_.timestamp)
        writer.name("processingTimeOffset")
        doubleAdapter.toJson(writer, value_.processingTimeOffset)
        writer.name("noTimeSync")
        booleanAdapter.toJson(writer, value_.noTimeSync)
        writer.name("encoding")
        stringAdapter.toJson(writer, value_.encoding)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BeaconEventDto").append(')')
    }
}
