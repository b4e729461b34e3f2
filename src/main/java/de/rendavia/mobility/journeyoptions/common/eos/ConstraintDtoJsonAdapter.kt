/*
 * Converts ConstraintDto to and from a JSON object with Moshi. fromJson collects type, left and
 * right into nullable locals in any order, skipping unknown names, and builds the DTO after the
 * object closes. A JSON null fails at once with unexpectedNull, while an absent field fails with
 * missingProperty at build time. toJson writes type, left and right in that order.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConstraintDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConstraintDto>() {

    /**
     * The position of each name gives the index selectName returns, which the when branches rely
     * on.
     */
    private val options = JsonReader.Options.of("type", "left", "right")

    private val typeAdapter = moshi.adapter<ConstraintType>(ConstraintType::class.java, emptySet(), "type")

    /**
     * One list adapter serves both left and right, since they share the element type
     * ConstraintElement.
     */
    private val listAdapter =
        moshi.adapter<List<ConstraintElement>>(
            Types.newParameterizedType(
                List::class.java,
                ConstraintElement::class.java,
            ),
            emptySet(),
            "left",
        )

    override fun fromJson(reader: JsonReader): ConstraintDto {
        reader.beginObject()

        var type: ConstraintType? = null
        var left: List<ConstraintElement>? = null
        var right: List<ConstraintElement>? = null

        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are consumed, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                // An empty JSON array is accepted as an empty list; only null is rejected.
                1 -> left =
                    listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left", "left", reader)
                2 -> right = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right", "right", reader)
            }
        }
        reader.endObject()
        // Each required field still null here was absent from the object, so missingProperty names
        // it.
        return ConstraintDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            left = left ?: throw Util.missingProperty("left", "left", reader),
            right = right ?: throw Util.missingProperty("right", "right", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConstraintDto?) {
        // A null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("left")
        listAdapter.toJson(writer, value.left)
        writer.name("right")
        listAdapter.toJson(writer, value.right)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConstraintDto)"
    }
}
