/*
 * Converts BestPriceTicketContentDto to and from a JSON object with the keys ticketId and
 * ticketData. Each value goes through an adapter obtained once from the given Moshi. Reading
 * accepts the keys in any order and builds the DTO only after the object closes. Writing emits
 * both keys in a fixed order.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import eos.TicketData
import com.squareup.moshi.internal.Util

public class BestPriceTicketContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BestPriceTicketContentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "ticketData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ticketId")

    private val ticketDataAdapter: JsonAdapter<TicketData> =
        moshi.adapter(TicketData::class.java, emptySet(), "ticketData")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BestPriceTicketContentDto {
        reader.beginObject()
        var ticketId: String? = null
        var ticketData: TicketData? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for ticketId, 1 for ticketData) or
            // -1 for any other key. A repeated key overwrites the earlier value. An explicit null
            // throws at once, while an absent key is caught only by the checks after endObject.
            when (reader.selectName(options)) {
                0 -> ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
                1 -> ticketData = ticketDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketData", "ticketData", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value, however nested, must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BestPriceTicketContentDto(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
            ticketData = ticketData ?: throw Util.missingProperty("ticketData", "ticketData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BestPriceTicketContentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        stringAdapter.toJson(writer, value.ticketId)
        writer.name("ticketData")
        ticketDataAdapter.toJson(writer, value.ticketData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestPriceTicketContentDto)"
}
