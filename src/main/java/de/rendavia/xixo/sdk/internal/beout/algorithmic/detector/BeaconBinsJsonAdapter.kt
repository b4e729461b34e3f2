/*
 * Converts BeaconBins to and from JSON, and has to apply the default empty TreeMap when rssiBins
 * is absent. fromJson records in a bit mask which defaulted parameters it read. If all were
 * present it calls the primary constructor; otherwise it calls the synthetic defaults constructor,
 * which it looks up by reflection once and then caches.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.SortedMap

internal class BeaconBinsJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconBins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rssiBins")

    private val rssiBinsAdapter: JsonAdapter<SortedMap<Long, Int>> =
            moshi.adapter(Types.newParameterizedType(SortedMap::class.java, Long::class.javaObjectType,
            Int::class.javaObjectType), emptySet(), "rssiBins")

    /**
     * Volatile so that a constructor found on one thread is seen by others; two threads may each
     * look it up before the cache is filled.
     */
    @Volatile
    private var constructorRef: Constructor<BeaconBins>? = null

    public override fun fromJson(reader: JsonReader): BeaconBins {
        var rssiBins0: SortedMap<Long, Int>? = null
        // Every bit starts set, meaning each defaulted parameter is still missing; clearing bit 0
        // below turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rssiBins0 = rssiBinsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rssiBins",
                            "rssiBins", reader)
                    // Marks the defaulted rssiBins parameter as present
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            // A mask of -2 means rssiBins was read and is non-null, so the cast holds and no
            // reflection is needed.
            return BeaconBins(rssiBins0 as SortedMap<Long, Int>)
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<BeaconBins> = this.constructorRef
                ?: BeaconBins::class.java.getDeclaredConstructor(SortedMap::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Here the mask is still -1 and rssiBins0 is null, so the set bit 0 makes the constructor
        // use the default TreeMap; the trailing null fills the marker parameter.
        return localConstructor.newInstance(rssiBins0, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: BeaconBins?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rssiBins")
        rssiBinsAdapter.toJson(writer, value.rssiBins)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BeaconBins").append(')')
    }
}
