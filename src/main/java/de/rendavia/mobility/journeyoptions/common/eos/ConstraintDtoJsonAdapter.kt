package de.rendavia.mobility.journeyoptions.common.eos

import eos.JsonAdapter
import eos.JsonReader
import eos.JsonUtil
import eos.JsonWriter
import eos.Moshi
import eos.Types

internal class ConstraintDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConstraintDto>() {

    /**
     * The order fixes the indices matched below: 0 type, 1 left, 2 right.
     */
    private val options = JsonReader.Options.of("type", "left", "right")

    private val typeAdapter = moshi.adapter<ConstraintType>(ConstraintType::class.java, emptySet(), "type")

    /**
     * One adapter serves both left and right; it is created under the name "left" even when used
     * for right.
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
        reader.b()

        var type: ConstraintType? = null
        var left: List<ConstraintElement>? = null
        var right: List<ConstraintElement>? = null

        while (reader.g()) {
            when (reader.L(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }

                // An explicit null for any field throws at once; absent fields are only caught
                // after the object ends.
                0 -> type = typeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                1 -> left =
                    listAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("left", "left", reader)
                2 -> right = listAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("right", "right", reader)
            }
        }
        reader.f()
        // Checked in order type, left, right, so the first missing one is the one reported.
        return ConstraintDto(
            type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
            left = left ?: throw JsonUtil.missingProperty("left", "left", reader),
            right = right ?: throw JsonUtil.missingProperty("right", "right", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConstraintDto?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always type, left, right, whatever the input order was.
        writer.e()
        writer.m("type")
        typeAdapter.toJson(writer, value.type)
        writer.m("left")
        listAdapter.toJson(writer, value.left)
        writer.m("right")
        listAdapter.toJson(writer, value.right)
        writer.j()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConstraintDto)"
    }
}
