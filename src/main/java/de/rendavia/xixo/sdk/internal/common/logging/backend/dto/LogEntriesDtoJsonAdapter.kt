/*
 * Converts LogEntriesDto to and from a JSON object with the keys originId, logs and originType.
 * Each value is handed to a String or List<LogEntryDto> adapter fetched from the Moshi instance.
 * Reading collects fields into nullable locals and records in a bitmask whether the defaulted
 * originType appeared. It then uses either the plain constructor or Kotlin's defaults-taking
 * constructor. Writing emits all three keys in a fixed order.
 */
package de.rendavia.xixo.sdk.internal.common.logging.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class LogEntriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogEntriesDto>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches 0, 1 and
     * 2 in fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("originId", "logs", "originType")
    /**
     * One adapter serves both originId and originType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "originId")
    private val logsAdapter: JsonAdapter<List<LogEntryDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, LogEntryDto::class.java), emptySet(), "logs")

    /**
     * Caches the constructor that takes a bitmask and a marker for default arguments. It is looked
     * up on the first read that lacks originType, and concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<LogEntriesDto>? = null
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("LogEntriesDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LogEntriesDto {
        reader.beginObject()
        var originId: String? = null
        var logs: List<LogEntryDto>? = null
        var originType: String? = null
        // Bit 2 (value 4) stands for originType, and a set bit means its default applies. Starting
        // at -1 marks every parameter as not supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for an unknown key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected rather than stored, so a null local after the loop
                    // means the key was absent.
                    originId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "originId",
                        "originId",
                        reader
                    )
                }

                1 -> {
                    logs = logsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "logs",
                        "logs",
                        reader
                    )
                }

                2 -> {
                    originType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "originType",
                        "originType",
                        reader
                    )
                    // Clears bit 2 to record that originType was supplied; 0xFFFFFFFB is -1 with
                    // only that bit cleared.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // For example, with originType present the mask equals 0xFFFFFFFB and the ordinary
        // constructor runs. The cast below cannot fail, because that branch set a non-null value.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return LogEntriesDto(
                originId = originId ?: throw missingProperty("originId", "originId", reader),
                logs = logs ?: throw missingProperty("logs", "logs", reader),
                originType = originType as String,
            )
        }
        // This path is reached when originType was absent, as in {"originId":"a","logs":[]}. There
        // mask0 stays -1, so the class's declared default fills originType.
        val localConstructor: Constructor<LogEntriesDto> = this.constructorRef ?: LogEntriesDto::class.java.getDeclaredConstructor(
            String::class.java,
            MutableList::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // The null passed for originType is ignored because its mask bit is set, and the final
        // null fills the marker parameter. Required fields still throw when absent.
        return localConstructor.newInstance(
            originId ?: throw missingProperty("originId", "originId", reader),
            logs ?: throw missingProperty("logs", "logs", reader),
            originType,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogEntriesDto?) {
        if (value_ == null) {
            // Throws instead of writing JSON null; callers needing null output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originId")
        this.stringAdapter.toJson(writer, value_.originId)
        writer.name("logs")
        this.logsAdapter.toJson(writer, value_.logs)
        writer.name("originType")
        this.stringAdapter.toJson(writer, value_.originType)
        writer.endObject()
    }
}
