/*
 * Serializes KeyValueUploadDto, whose originType parameter has a default value. fromJson therefore
 * records in a bit mask whether that field appeared. When it did, the ordinary constructor is
 * called. When it did not, a reflected constructor that accepts the mask is used so the class
 * supplies the default itself. originId and the list of KeyValuePairDto stay required, and a list
 * adapter built from the Moshi instance reads and writes the nested pairs.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class KeyValueUploadDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyValueUploadDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("originId", "pairs", "originType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "originId")

    /**
     * Requesting the parameterized List<KeyValuePairDto> type yields an adapter that handles the
     * JSON array and delegates each element to the pair adapter.
     */
    private val listAdapter: JsonAdapter<List<KeyValuePairDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, KeyValuePairDto::class.java),
            emptySet(),
            "pairs"
        )

    // Cached synthetic constructor that fills in default values
    @Volatile
    private var constructorRef: Constructor<KeyValueUploadDto>? = null

    public override fun fromJson(reader: JsonReader): KeyValueUploadDto {
        // All bits start set, meaning every defaulted parameter still needs its default. Only bit
        // 2, which matches originType at parameter position 2, is ever cleared.
        var mask0 = -1
        var originId: String? = null
        var pairs: List<KeyValuePairDto>? = null
        var originType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> originId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originId", "originId", reader)
                1 -> pairs = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairs", "pairs", reader)
                2 -> {
                    originType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originType",
                        "originType", reader)
                    // originType was read, so its default is not needed
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with originType present, mask0 is -1 with bit 2 cleared, which is -5. The
        // direct branch runs and the cast of originType cannot fail because it was assigned
        // non-null.
        if (mask0 == (1 shl 2).inv()) {
            // All parameters with default values were read, call the constructor directly
            return KeyValueUploadDto(
                originId = originId ?: throw Util.missingProperty("originId", "originId", reader),
                pairs = pairs ?: throw Util.missingProperty("pairs", "pairs", reader),
                originType = originType as String
            )
        }
        // Otherwise let the synthetic constructor apply the default values
        val localConstructor: Constructor<KeyValueUploadDto> = this.constructorRef
            ?: KeyValueUploadDto::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With originType absent, mask0 stays -1 and originType is passed as null. The set bit 2
        // tells the constructor to apply its default, and the trailing null fills the marker
        // parameter. On the first call, concurrent callers may each look up the constructor before
        // one of them caches it.
        return localConstructor.newInstance(
            originId ?: throw Util.missingProperty("originId", "originId", reader),
            pairs ?: throw Util.missingProperty("pairs", "pairs", reader),
            originType,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KeyValueUploadDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originId")
        stringAdapter.toJson(writer, value_.originId)
        writer.name("pairs")
        listAdapter.toJson(writer, value_.pairs)
        writer.name("originType")
        // originType is always written, including when it holds the default value, so a round trip
        // keeps it explicit in the JSON.
        stringAdapter.toJson(writer, value_.originType)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(KeyValueUploadDto)"
}
