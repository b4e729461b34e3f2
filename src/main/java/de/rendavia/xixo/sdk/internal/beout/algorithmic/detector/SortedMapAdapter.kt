/*
 * Moshi relies on Moshi's plain map adapter to parse the data, then copies the result into a
 * TreeMap so keys iterate in ascending order.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.SortedMap
import java.util.TreeMap

/**
 * Reads and writes a [SortedMap] through a delegate map adapter.
 */
class SortedMapAdapter {
    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Map<Long, Int>>): SortedMap<Long, Int> {
        // A JSON null yields an empty TreeMap, so callers never get null.
        return delegate.fromJson(reader)?.let { TreeMap(it) } ?: TreeMap()
    }

    @ToJson
    fun toJson(writer: JsonWriter, map: SortedMap<Long, Int>, delegate: JsonAdapter<Map<Long, Int>>) {
        // The map is written in its sorted order, so keys appear ascending.
        delegate.toJson(writer, map)
    }
}
