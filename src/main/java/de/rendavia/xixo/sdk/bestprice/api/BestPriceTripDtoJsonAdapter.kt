/*
 * Converts BestPriceTripDto to and from a JSON object with the keys meansOfTransport, lineName and
 * segments, using Moshi. fromJson reads the keys in any order into local nullable slots and skips
 * unknown keys. It builds the DTO only after the object closes, so all three keys must appear with
 * non-null values. toJson writes the same three keys in a fixed order. Both directions share one
 * String adapter for the two text fields, and a list adapter that hands each element to whatever
 * adapter Moshi supplies for BestPriceSegmentDto.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BestPriceTripDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BestPriceTripDto>() {
    /**
     * The order of names here fixes the numbers matched in fromJson: 0 is meansOfTransport, 1 is
     * lineName and 2 is segments.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("meansOfTransport", "lineName", "segments")

    private val meansOfTransportAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "meansOfTransport")

    /**
     * Built from a parameterized List type so that Moshi can look up the element adapter for
     * BestPriceSegmentDto.
     */
    private val segmentsAdapter: JsonAdapter<List<BestPriceSegmentDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BestPriceSegmentDto::class.java),
            emptySet(),
            "segments",
        )

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): BestPriceTripDto {
        reader.beginObject()
        var meansOfTransport: String? = null
        var lineName: String? = null
        var segments: List<BestPriceSegmentDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    meansOfTransport =
                        meansOfTransportAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "meansOfTransport",
                                "meansOfTransport",
                                reader,
                            )

                // lineName is read with the same String adapter as meansOfTransport, and an
                // explicit JSON null throws instead of leaving the slot empty.
                1 ->
                    lineName =
                        meansOfTransportAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lineName",
                            "lineName",
                            reader,
                        )

                2 ->
                    segments =
                        segmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "segments",
                            "segments",
                            reader,
                        )

                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null, which throws a missing-property error
        // here; for example {"lineName":"S1","segments":[]} fails on meansOfTransport.
        return BestPriceTripDto(
            meansOfTransport = meansOfTransport ?: throw Util.missingProperty(
                "meansOfTransport",
                "meansOfTransport",
                reader,
            ),
            lineName = lineName ?: throw Util.missingProperty("lineName", "lineName", reader),
            segments = segments ?: throw Util.missingProperty("segments", "segments", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BestPriceTripDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("meansOfTransport")
        meansOfTransportAdapter.toJson(writer, value.meansOfTransport)
        writer.name("lineName")
        meansOfTransportAdapter.toJson(writer, value.lineName)
        writer.name("segments")
        segmentsAdapter.toJson(writer, value.segments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestPriceTripDto)"
}
