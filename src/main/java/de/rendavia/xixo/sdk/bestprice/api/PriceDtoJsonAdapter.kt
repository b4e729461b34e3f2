/*
 * Reads and writes PriceDto through Moshi as a JSON object with an amount number and a currency
 * string. fromJson collects both keys in any order, skips other keys, and builds the DTO only
 * after the closing brace. A missing or null key therefore throws instead of producing a default.
 * toJson always writes amount first, then currency.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    /**
     * The primitive double class makes Moshi supply its built-in double adapter, which matches the
     * non-null amount on PriceDto.
     */
    private val amountAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): PriceDto {
        reader.beginObject()
        // These nullable locals record which keys have been seen, so a null left after the loop
        // means that key was absent.
        var amount: Double? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    amount =
                        amountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "amount",
                                "amount",
                                reader,
                            )

                1 ->
                    currency =
                        currencyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "currency",
                                "currency",
                                reader,
                            )

                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return PriceDto(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceDto?,
    ) {
        if (value == null) {
            // Writing a null DTO is refused, and a caller that needs null output wraps this
            // adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceDto)"
}
