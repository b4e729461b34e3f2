/*
 * Converts between a JSON object with the keys "message" and "activation" and
 * AlreadyActivatedDeviceErrorDto using Moshi. The Moshi instance passed in supplies one adapter
 * per field at construction time. fromJson accepts the keys in any order and skips unknown ones.
 * It builds the DTO only after endObject, once both keys have been seen. toJson always writes
 * "message" first, then "activation".
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AlreadyActivatedDeviceErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlreadyActivatedDeviceErrorDto>() {
    /**
     * The position of each name is the index that selectName returns, so 0 is "message" and 1 is
     * "activation"; reordering this list means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "activation")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    private val activationAdapter: JsonAdapter<ActivationDto> =
        moshi.adapter<ActivationDto>(ActivationDto::class.java, emptySet(), "activation")

    public override fun fromJson(reader: JsonReader): AlreadyActivatedDeviceErrorDto {
        var message: String? = null
        var activation: ActivationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a key "extra" gives -1, and its whole value, including any nested
            // object, is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here fails at once instead of counting as absent; a repeated key
                // simply overwrites the earlier value.
                0 -> message = messageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                1 -> activation = activationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("activation", "activation", reader)
            }
        }
        reader.endObject()
        // A key that never appeared raises through Util.missingProperty, so both fields are
        // required.
        return AlreadyActivatedDeviceErrorDto(message ?: throw
            Util.missingProperty("message", "message", reader), activation ?: throw
            Util.missingProperty("activation", "activation", reader))
    }

    public override fun toJson(writer: JsonWriter, `value_`: AlreadyActivatedDeviceErrorDto?) {
        // Null is rejected; callers that need to write null should use nullSafe() on this adapter.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, `value_`.message)
        writer.name("activation")
        activationAdapter.toJson(writer, `value_`.activation)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AlreadyActivatedDeviceErrorDto)"
}
