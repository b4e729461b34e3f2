/*
 * Converts ActivationDto to and from a flat JSON object with eight keys. fromJson gathers each
 * value into a nullable local and skips keys it does not know. It builds the DTO only after the
 * object is closed, and it throws if any key was absent or held null. toJson writes all eight keys
 * in declaration order. String, Instant and Int handling is delegated to adapters taken from the
 * Moshi instance at construction, so the Instant format depends on the adapter that instance
 * provides.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class ActivationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationDto>() {
    /**
     * selectName returns a name's index in this list, which is the number matched in fromJson, so
     * the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "from",
        "to",
        "timestamp",
        "deviceId",
        "state",
        "userAgent",
        "version"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )
    /**
     * Moshi has no built-in Instant adapter, so the Moshi passed in must have one registered or
     * construction fails.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "from"
    )
    /**
     * Uses the primitive int type, so a fractional or out-of-range version number makes reading
     * fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "version"
    )

    override fun fromJson(reader: JsonReader): ActivationDto {
        // Null means the key has not been seen yet.
        var userId: String? = null
        var from: Instant? = null
        var to: Instant? = null
        var timestamp: Instant? = null
        var deviceId: String? = null
        var state: String? = null
        var userAgent: String? = null
        var version: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                // An explicit JSON null fails here at once, so a null key and an absent key
                // produce different errors.
                1 -> from = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> to = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                3 -> timestamp = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                6 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent", "userAgent", reader)
                7 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so an absent key is reported only once the whole object has been
        // read; e.g. an object without userAgent throws a missing-property error naming userAgent.
        return ActivationDto(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivationDto?) {
        // This adapter never writes null itself, so callers that need null output wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("from")
        instantAdapter.toJson(writer, value_.from)
        writer.name("to")
        instantAdapter.toJson(writer, value_.to)
        writer.name("timestamp")
        instantAdapter.toJson(writer, value_.timestamp)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ActivationDto"})"
}
