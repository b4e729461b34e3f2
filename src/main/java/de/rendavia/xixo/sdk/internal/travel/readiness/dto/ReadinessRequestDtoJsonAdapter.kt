/*
 * Reads and writes ReadinessRequestDto as a JSON object with the keys "tariffSelections",
 * "travelMode" and "version". Each value goes through its own adapter, which comes from the Moshi
 * instance at construction. fromJson keeps each field in a nullable local while it scans the keys
 * in any order. It constructs the DTO only after endObject, so a missing key fails before any
 * object exists. toJson writes all three keys in fixed order.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import eos.TravelMode
import com.squareup.moshi.internal.Util

internal class ReadinessRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadinessRequestDto>() {
    /**
     * selectName returns the index of a name in this list, matching the when branches:
     * "tariffSelections" is 0, "travelMode" is 1 and "version" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tariffSelections", "travelMode", "version")

    private val tariffSelectionsAdapter: JsonAdapter<TariffSelectionDto> =
        moshi.adapter<TariffSelectionDto>(TariffSelectionDto::class.java, emptySet(),
            "tariffSelections")

    private val travelModeAdapter: JsonAdapter<TravelMode> =
        moshi.adapter<TravelMode>(TravelMode::class.java, emptySet(), "travelMode")

    private val versionAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "version")

    public override fun fromJson(reader: JsonReader): ReadinessRequestDto {
        var tariffSelections: TariffSelectionDto? = null
        var travelMode: TravelMode? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"version":3,"travelMode":…,"tariffSelections":…} still fills all three
            // locals, because the branch depends only on the key, not on its position.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here through Util.unexpectedNull, not later as a
                // missing key; if a key repeats, the last value wins.
                0 -> tariffSelections = tariffSelectionsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tariffSelections", "tariffSelections", reader)
                1 -> travelMode = travelModeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("travelMode", "travelMode", reader)
                2 -> version = versionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("version", "version", reader)
            }
        }
        reader.endObject()
        // Each local still null at this point means its key never appeared, and
        // Util.missingProperty reports it by name.
        return ReadinessRequestDto(tariffSelections ?: throw
            Util.missingProperty("tariffSelections", "tariffSelections", reader),
            travelMode ?: throw
            Util.missingProperty("travelMode", "travelMode", reader), version ?: throw
            Util.missingProperty("version", "version", reader))
    }

    public override fun toJson(writer: JsonWriter, `value_`: ReadinessRequestDto?) {
        // Null is rejected; nullSafe() must wrap this adapter to write null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tariffSelections")
        tariffSelectionsAdapter.toJson(writer, `value_`.tariffSelections)
        writer.name("travelMode")
        travelModeAdapter.toJson(writer, `value_`.travelMode)
        writer.name("version")
        versionAdapter.toJson(writer, `value_`.version)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ReadinessRequestDto)"
}
