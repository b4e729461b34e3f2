/*
 * Reads and writes BestPriceJourneyDto as a JSON object with four keys. fromJson gathers values
 * into nullable locals as keys arrive in any order and skips unknown keys. It checks the required
 * keys only after endObject. trips and version are mandatory, while journeyMetadata and
 * tariffSelection may be null or absent. toJson writes all four keys in declaration order.
 */
package de.rendavia.xixo.sdk.bestprice.api

import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BestPriceJourneyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BestPriceJourneyDto>() {
    /**
     * Reordering this list requires renumbering the when branches in fromJson, since selectName
     * returns positions in it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trips", "journeyMetadata", "tariffSelection", "version")

    /**
     * Built from a parameterized type so each element is read with the adapter Moshi resolves for
     * BestPriceTripDto.
     */
    private val listOfBestPriceTripDtoAdapter: JsonAdapter<List<BestPriceTripDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, BestPriceTripDto::class.java), emptySet(), "trips")

    private val nullableBestPriceTicketInfoDtoAdapter: JsonAdapter<BestPriceTicketInfoDto?> = moshi.adapter(BestPriceTicketInfoDto::class.java, emptySet(), "journeyMetadata")

    private val nullableTariffSelectionDtoAdapter: JsonAdapter<TariffSelectionDto?> = moshi.adapter(TariffSelectionDto::class.java, emptySet(), "tariffSelection")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): BestPriceJourneyDto {
        var trips: List<BestPriceTripDto>? = null
        var journeyMetadata: BestPriceTicketInfoDto? = null
        var tariffSelection: TariffSelectionDto? = null
        var version: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trips = listOfBestPriceTripDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trips", "trips", reader)
                // There is no null check here, so a JSON null and a missing key both leave
                // journeyMetadata null; the same holds for tariffSelection below.
                1 -> journeyMetadata = nullableBestPriceTicketInfoDtoAdapter.fromJson(reader)
                2 -> tariffSelection = nullableTariffSelectionDtoAdapter.fromJson(reader)
                3 -> version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its value must be skipped to keep the reader aligned with the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing trips or version key surfaces here rather than inside the loop; for example,
        // an object holding only trips ends with a missingProperty error for version.
        return BestPriceJourneyDto(
            trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
            journeyMetadata = journeyMetadata,
            tariffSelection = tariffSelection,
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BestPriceJourneyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trips")
        listOfBestPriceTripDtoAdapter.toJson(writer, value.trips)
        writer.name("journeyMetadata")
        nullableBestPriceTicketInfoDtoAdapter.toJson(writer, value.journeyMetadata)
        writer.name("tariffSelection")
        nullableTariffSelectionDtoAdapter.toJson(writer, value.tariffSelection)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BestPriceJourneyDto)"
    }
}
