/*
 * Reads and writes the KDNode tree as nested JSON objects, recursing through the below and above
 * children. An object whose CLASS key holds PersistentKDNode becomes a PersistentKDNode with
 * import id, external id and bounds; every other object becomes a KDBranchNode with split
 * dimension, stop area, bounds and two subtrees. Moshi supplies the StopArea and Bounds adapters
 * through the annotated method parameters, and both are passed on to each recursive call. A null
 * node is written and read as JSON null.
 */
package de.rendavia.xixo.sdk.internal.transportation.trees.kdtree

import de.rendavia.xixo.sdk.internal.transportation.dto.StopArea
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class KDNodeAdapter {
    /**
     * Each name's position in this list is the number matched in fromJson's when, so the two must
     * stay aligned.
     */
    private val options = JsonReader.Options.of(
        "CLASS",
        "dimension",
        "stopArea",
        "bounds",
        "below",
        "above",
        "importId",
        "externalId"
    )

    /**
     * The only type tag recognised for the CLASS key.
     */
    private val typeOptions = JsonReader.Options.of("PersistentKDNode")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stopAreaAdapter: JsonAdapter<StopArea>,
        boundsAdapter: JsonAdapter<Bounds>
    ): KDNode? {
        // Empty child slots are stored as JSON null, and this is where recursion stops for that
        // branch.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // Dimension defaults to 0 when its key is absent, and the reference fields default to
        // null.
        var dimension = 0
        var stopArea: StopArea? = null
        var bounds: Bounds? = null
        var below: KDNode? = null
        var above: KDNode? = null
        var importId: String? = null
        var externalId: String? = null
        // Key order does not matter, because the node kind is decided only after the whole object
        // has been read.
        var isPersistentKDNode = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A matching CLASS value switches the result to a persistent node.
                0 -> isPersistentKDNode = reader.selectString(typeOptions) != -1
                1 -> dimension = reader.nextInt()
                2 -> stopArea = stopAreaAdapter.fromJson(reader)
                3 -> bounds = boundsAdapter.fromJson(reader)
                // The recursive call reads a whole subtree, so nesting depth follows tree depth.
                4 -> below = fromJson(reader, stopAreaAdapter, boundsAdapter)
                5 -> above = fromJson(reader, stopAreaAdapter, boundsAdapter)
                6 -> importId = reader.nextString()
                7 -> externalId = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // For a persistent node, any dimension, stopArea, below or above values that were read are
        // dropped.
        return if (isPersistentKDNode)
            PersistentKDNode(importId, externalId, bounds)
        else KDBranchNode(dimension, stopArea, bounds, below, above)
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        node: KDNode?,
        stopAreaAdapter: JsonAdapter<StopArea>,
        boundsAdapter: JsonAdapter<Bounds>
    ) {
        // Branch nodes are written without a CLASS key, which is exactly how fromJson recognises
        // them.
        when (node) {
            is KDBranchNode -> {
                writer.beginObject()
                writer.name("dimension")
                writer.value(node.dimension.toLong())
                writer.name("stopArea")
                stopAreaAdapter.toJson(writer, node.stopArea)
                writer.name("bounds")
                boundsAdapter.toJson(writer, node.bounds)
                writer.name("below")
                // A null child falls to the else branch and is written as JSON null, which matches
                // the null check at the start of fromJson.
                toJson(writer, node.below, stopAreaAdapter, boundsAdapter)
                writer.name("above")
                toJson(writer, node.above, stopAreaAdapter, boundsAdapter)
                writer.endObject()
            }
            is PersistentKDNode -> {
                writer.beginObject()
                writer.name("CLASS")
                writer.value("PersistentKDNode")
                writer.name("importId")
                writer.value(node.importId)
                writer.name("externalId")
                writer.value(node.externalId)
                writer.name("bounds")
                boundsAdapter.toJson(writer, node.bounds)
                writer.endObject()
            }
            else -> writer.nullValue()
        }
    }
}
