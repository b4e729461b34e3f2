/*
 * Converts BackendConfigurationDto to and from a JSON object with keys "name" and "source",
 * passing each value to a delegate adapter taken from the given Moshi instance at construction.
 * Reading walks the object key by key into nullable locals and builds the DTO only after the
 * object is closed, so both keys must be present and neither may be JSON null. Writing emits the
 * two keys in a fixed order and refuses a null DTO.
 */
package de.rendavia.xixo.sdk.internal.configuration

import eos.BackendSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BackendConfigurationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BackendConfigurationDto>() {
    /**
     * The order here sets the indices selectName returns below: 0 for "name", 1 for "source".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Each map value is delegated to whichever adapter Moshi resolves for BackendSource.
     */
    private val backendConfigurationAdapter: JsonAdapter<Map<String, BackendSource>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, BackendSource::class.java),
        emptySet(), "backendConfiguration"
    )

    override fun fromJson(reader: JsonReader): BackendConfigurationDto {
        var name: String? = null
        var backendConfiguration: Map<String, BackendSource>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit null fails at once,
                // while an absent key fails only after endObject.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> backendConfiguration = backendConfigurationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backendConfiguration", "source", reader)
                -1 -> {
                    // An unknown key gives -1, and its name and value are both skipped so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return BackendConfigurationDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            backendConfiguration = backendConfiguration
                ?: throw Util.missingProperty("backendConfiguration", "source", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BackendConfigurationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("source")
        backendConfigurationAdapter.toJson(writer, value_.backendConfiguration)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BackendConfigurationDto").append(')')
    }
}
