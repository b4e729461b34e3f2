/*
 * Serializes GenericResponseWrapper for one concrete DATA type, which arrives as the single
 * element of types. The payload under the data key is handled by an adapter that Moshi resolves
 * for that type at construction. fromJson requires the data key to be present and non-null, and
 * skips all other keys.
 */
package de.rendavia.xixo.sdk.internal.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused", "RedundantVisibilityModifier")
internal class GenericResponseWrapperJsonAdapter<DATA>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<GenericResponseWrapper<DATA>>() {

    /**
     * For GenericResponseWrapper<ErrorDto>, types holds just ErrorDto; any other count throws
     * IllegalArgumentException before dataAdapter is built.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [DATA], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DATA> = moshi.adapter(types[0], emptySet(), "data")

    public override fun fromJson(reader: JsonReader): GenericResponseWrapper<DATA> {
        var data_: DATA? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here even when DATA is itself a nullable type.
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object has been read, so a missing data key is
        // reported only at this point.
        return GenericResponseWrapper<DATA>(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    public override fun toJson(writer: JsonWriter, value: GenericResponseWrapper<DATA>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("GenericResponseWrapper")
        append(')')
    }
}
