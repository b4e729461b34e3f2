/*
 * Converts between a JSON object with amount and currency keys and a Price. Reading stores each
 * known key in a local variable in whatever order the keys arrive and skips unknown keys. It
 * builds the Price only after the closing brace, so an absent key fails at that point, while an
 * explicit null fails as soon as it is read. Writing emits both keys in a fixed order and hands
 * each value to the adapter Moshi resolved for its type.
 */
package de.rendavia.xixo.sdk.bestprice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): Price {
        var amount: BigDecimal? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins because each match simply reassigns
                // the local.
                0 -> amount = nullableBigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Price(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Price)"
    }
}
