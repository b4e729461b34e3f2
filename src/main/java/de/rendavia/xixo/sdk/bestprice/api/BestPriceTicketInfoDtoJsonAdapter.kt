/*
 * Converts BestPriceTicketInfoDto to and from a JSON object, obtaining one adapter per value type
 * from the given Moshi at construction and reusing them on every call. fromJson gathers fields in
 * any key order, then enforces the required ones after the object closes. toJson writes all five
 * keys in a fixed order.
 */
package de.rendavia.xixo.sdk.bestprice.api

import de.rendavia.xixo.sdk.bestprice.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BestPriceTicketInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BestPriceTicketInfoDto>() {
    /**
     * Position in this list is the index matched in fromJson: description 0, zoneIds 1,
     * tariffLevel 2, productId 3, price 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "zoneIds", "tariffLevel", "productId", "price")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val zoneIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "zoneIds"
    )

    /**
     * This String adapter also reads and writes productId, so both optional fields share one
     * adapter.
     */
    private val tariffLevelAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tariffLevel")

    private val priceAdapter: JsonAdapter<Price> =
        moshi.adapter(Price::class.java, emptySet(), "price")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BestPriceTicketInfoDto {
        reader.beginObject()
        var description: String? = null
        var zoneIds: List<String>? = null
        var tariffLevel: String? = null
        var productId: String? = null
        var price: Price? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> zoneIds = zoneIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneIds", "zoneIds", reader)
                // tariffLevel and productId have no null check, so an explicit null and a missing
                // key both leave them null, and a repeated key keeps the last value.
                2 -> tariffLevel = tariffLevelAdapter.fromJson(reader)
                3 -> productId = tariffLevelAdapter.fromJson(reader)
                4 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped; for example, "fare":[1,2] in the input is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BestPriceTicketInfoDto(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            zoneIds = zoneIds ?: throw Util.missingProperty("zoneIds", "zoneIds", reader),
            tariffLevel = tariffLevel,
            productId = productId,
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BestPriceTicketInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("zoneIds")
        zoneIdsAdapter.toJson(writer, value.zoneIds)
        // Both optional keys are named unconditionally, so a null field is passed to
        // tariffLevelAdapter rather than omitted.
        writer.name("tariffLevel")
        tariffLevelAdapter.toJson(writer, value.tariffLevel)
        writer.name("productId")
        tariffLevelAdapter.toJson(writer, value.productId)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestPriceTicketInfoDto)"
}
