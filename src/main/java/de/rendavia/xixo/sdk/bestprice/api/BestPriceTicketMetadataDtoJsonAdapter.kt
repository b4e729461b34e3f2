/*
 * Converts BestPriceTicketMetadataDto to and from a JSON object with seven required keys, using
 * adapters obtained once from the given Moshi. fromJson reads the keys in any order. It rejects an
 * explicit null as soon as it is read, and a missing key only after the object has closed. toJson
 * writes the keys in a fixed order.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

public class BestPriceTicketMetadataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BestPriceTicketMetadataDto>(
) {
    /**
     * List position is the index selectName returns, from ticketId at 0 through zones at 6, so the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketId", "ticketName", "startName", "destinationName",
        "validFrom", "validUntil", "zones"
    )

    /**
     * Serves ticketId, ticketName, startName and destinationName alike, although it is looked up
     * under the name ticketId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ticketId")

    /**
     * Looked up when this adapter is built, so the given Moshi must be able to supply an Instant
     * adapter or construction fails. The same instance reads and writes both validFrom and
     * validUntil.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "validFrom")

    private val zonesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "zones"
    )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BestPriceTicketMetadataDto {
        reader.beginObject()
        var ticketId: String? = null
        var ticketName: String? = null
        var startName: String? = null
        var destinationName: String? = null
        var validFrom: Instant? = null
        var validUntil: Instant? = null
        var zones: List<String>? = null
        while (reader.hasNext()) {
            // For input {"ticketId":"t1","ticketId":"t2"} the second value wins, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
                1 -> ticketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketName", "ticketName", reader)
                2 -> startName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startName", "startName", reader)
                3 -> destinationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationName", "destinationName", reader)
                4 -> validFrom = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom", "validFrom", reader)
                5 -> validUntil = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validUntil", "validUntil", reader)
                6 -> zones = zonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zones", "zones", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in parameter order, so the first absent field is the one reported;
        // for example, input lacking both startName and zones reports startName.
        return BestPriceTicketMetadataDto(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
            ticketName = ticketName ?: throw Util.missingProperty("ticketName", "ticketName", reader),
            startName = startName ?: throw Util.missingProperty("startName", "startName", reader),
            destinationName = destinationName ?: throw Util.missingProperty("destinationName", "destinationName", reader),
            validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
            validUntil = validUntil ?: throw Util.missingProperty("validUntil", "validUntil", reader),
            zones = zones ?: throw Util.missingProperty("zones", "zones", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BestPriceTicketMetadataDto?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // lets nullable values through.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        stringAdapter.toJson(writer, value.ticketId)
        writer.name("ticketName")
        stringAdapter.toJson(writer, value.ticketName)
        writer.name("startName")
        stringAdapter.toJson(writer, value.startName)
        writer.name("destinationName")
        stringAdapter.toJson(writer, value.destinationName)
        writer.name("validFrom")
        instantAdapter.toJson(writer, value.validFrom)
        writer.name("validUntil")
        instantAdapter.toJson(writer, value.validUntil)
        writer.name("zones")
        zonesAdapter.toJson(writer, value.zones)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestPriceTicketMetadataDto)"
}
