/*
 * Maps BestPriceSegmentDto to and from a JSON object with eight keys, all required and none
 * nullable. fromJson fills one local per key in whatever order keys arrive and skips unknown keys.
 * It checks that every key was present only after the object is closed. toJson writes the keys in
 * a fixed start-then-end order. The six string fields share one adapter and the two positions
 * share another, because Moshi resolves adapters by type.
 */
package de.rendavia.xixo.sdk.bestprice.api

import de.rendavia.xixo.sdk.transportation.GeoCoordinates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BestPriceSegmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BestPriceSegmentDto>() {
    /**
     * Positions in this list drive the when branches in fromJson: 0 to 3 are the start fields and
     * 4 to 7 are the end fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startExtId", "startName", "startTime", "startPosition", "endExtId", "endName", "endTime", "endPosition")

    /**
     * Reused for all six string keys; the field name passed in the lookup does not limit which
     * keys it serves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startExtId")

    /**
     * Likewise shared by startPosition and endPosition.
     */
    private val geoCoordinatesAdapter: JsonAdapter<GeoCoordinates> = moshi.adapter(GeoCoordinates::class.java, emptySet(), "startPosition")

    override fun fromJson(reader: JsonReader): BestPriceSegmentDto {
        var startExtId: String? = null
        var startName: String? = null
        var startTime: String? = null
        var startPosition: GeoCoordinates? = null
        var endExtId: String? = null
        var endName: String? = null
        var endTime: String? = null
        var endPosition: GeoCoordinates? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once with the offending key in the error, so a null
                // startExtId fails before any later keys are read.
                0 -> startExtId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startExtId", "startExtId", reader)
                1 -> startName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startName", "startName", reader)
                2 -> startTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                3 -> startPosition = geoCoordinatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startPosition", "startPosition", reader)
                4 -> endExtId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endExtId", "endExtId", reader)
                5 -> endName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endName", "endName", reader)
                6 -> endTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                7 -> endPosition = geoCoordinatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endPosition", "endPosition", reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed and returns -1, so skipName and
                    // skipValue together step past the whole entry, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are reported in declaration order. If both startTime and endName are
        // absent, the error names startTime, because the named arguments are evaluated top to
        // bottom and the first throw stops the rest.
        return BestPriceSegmentDto(
            startExtId = startExtId ?: throw Util.missingProperty("startExtId", "startExtId", reader),
            startName = startName ?: throw Util.missingProperty("startName", "startName", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            startPosition = startPosition ?: throw Util.missingProperty("startPosition", "startPosition", reader),
            endExtId = endExtId ?: throw Util.missingProperty("endExtId", "endExtId", reader),
            endName = endName ?: throw Util.missingProperty("endName", "endName", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            endPosition = endPosition ?: throw Util.missingProperty("endPosition", "endPosition", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BestPriceSegmentDto?) {
        if (value == null) {
            // A null segment is refused rather than written as JSON null; callers that need null
            // output go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startExtId")
        stringAdapter.toJson(writer, value.startExtId)
        writer.name("startName")
        stringAdapter.toJson(writer, value.startName)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("startPosition")
        geoCoordinatesAdapter.toJson(writer, value.startPosition)
        writer.name("endExtId")
        stringAdapter.toJson(writer, value.endExtId)
        writer.name("endName")
        stringAdapter.toJson(writer, value.endName)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("endPosition")
        geoCoordinatesAdapter.toJson(writer, value.endPosition)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BestPriceSegmentDto)"
    }
}
