/*
 * Converts Bounds to and from a JSON object with the keys north, south, west and east. fromJson
 * accepts the keys in any order, skips unknown ones, rejects explicit nulls and fails if any key
 * is missing. toJson always writes all four keys in a fixed order. Decoding calls the Bounds
 * constructor directly, so the range checks of Bounds.create do not apply to values read from
 * JSON.
 */
package de.rendavia.xixo.sdk.internal.transportation.trees.kdtree

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BoundsJsonAdapter(moshi: Moshi) : JsonAdapter<Bounds>() {
    /**
     * selectName returns a name's position in this list, and that position picks the branch in
     * fromJson, so reordering the list means renumbering the branches.
     */
    private val options = JsonReader.Options.of(
        "north",
        "south",
        "west",
        "east"
    )

    /**
     * A single double adapter serves all four fields, because each one is a plain number.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "north"
    )

    override fun fromJson(reader: JsonReader): Bounds {
        // Each field stays null until its key is read, which lets a missing key be detected after
        // the loop.
        var north: Double? = null
        var south: Double? = null
        var west: Double? = null
        var east: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key fails at once instead of leaving the field unset.
                0 -> north = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "north",
                    "north", reader
                )
                1 -> south = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "south",
                    "south", reader
                )
                2 -> west = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "west",
                    "west", reader
                )
                3 -> east = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "east",
                    "east", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed, or the next loop iteration would be out of
                    // step with the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is consumed; e.g.
        // {"north":1,"south":0,"west":0} fails on east.
        return Bounds(
            north = north ?: throw Util.missingProperty("north", "north", reader),
            south = south ?: throw Util.missingProperty("south", "south", reader),
            west = west ?: throw Util.missingProperty("west", "west", reader),
            east = east ?: throw Util.missingProperty("east", "east", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Bounds?) {
        // This adapter refuses null, so callers that need null output must wrap it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("north")
        doubleAdapter.toJson(writer, value_.north)
        writer.name("south")
        doubleAdapter.toJson(writer, value_.south)
        writer.name("west")
        doubleAdapter.toJson(writer, value_.west)
        writer.name("east")
        doubleAdapter.toJson(writer, value_.east)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Bounds"})"
}
