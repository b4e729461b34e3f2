/*
 * Converts CiCoActionDto to and from a JSON object with Moshi. Value adapters are fetched once
 * from the given Moshi at construction and reused on every call. fromJson gathers properties in
 * any order into nullable locals and builds the DTO after the object closes, while toJson writes
 * all nine properties in one fixed order. The branch numbers in fromJson must follow the order of
 * names in options.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import de.rendavia.xixo.sdk.transportation.StationSelectionType
import eos.CiCoActionName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class CiCoActionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CiCoActionDto>() {
    /**
     * Name table for selectName: a name's position here is its branch number in fromJson, so
     * inserting or reordering an entry shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action",
            "latitude",
            "longitude",
            "recordingId",
            "stationId",
            "manualStationSelection",
            "actionTrigger",
            "actionName",
            "stationSelectionType",
        )

    /**
     * The last argument names the property in Moshi's error messages; this one String adapter
     * serves action, recordingId and stationId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * The boxed Double type lets a JSON null read as null; latitude and longitude share this
     * adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "manualStationSelection")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionTrigger")
    private val actionNameAdapter: JsonAdapter<CiCoActionName?> = moshi.adapter(CiCoActionName::class.java, emptySet(), "actionName")
    private val stationSelectionTypeAdapter: JsonAdapter<StationSelectionType?> = moshi.adapter(StationSelectionType::class.java, emptySet(), "stationSelectionType")

    override fun fromJson(reader: JsonReader): CiCoActionDto {
        reader.beginObject()

        // Every slot starts null so the code can tell afterwards whether a required property
        // appeared; for optional ones, an absent name and an explicit null both end as null.
        var action: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var recordingId: String? = null
        var stationId: String? = null
        var manualStationSelection: Boolean? = null
        var actionTrigger: String? = null
        var actionName: CiCoActionName? = null
        var stationSelectionType: StationSelectionType? = null

        while (reader.hasNext()) {
            // selectName returns the matching index in options or -1. A repeated name overwrites
            // the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property given an explicit JSON null fails here with unexpectedNull,
                // which is a different error from the missingProperty raised later when the name
                // never appears.
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                1 -> latitude = nullableDoubleAdapter.fromJson(reader)
                2 -> longitude = nullableDoubleAdapter.fromJson(reader)
                3 -> recordingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordingId", "recordingId", reader)
                4 -> stationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationId", "stationId", reader)
                5 -> manualStationSelection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualStationSelection", "manualStationSelection", reader)
                6 -> actionTrigger = nullableStringAdapter.fromJson(reader)
                7 -> actionName = actionNameAdapter.fromJson(reader)
                8 -> stationSelectionType = stationSelectionTypeAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Example:
        // {"stationId":"s","action":"a","recordingId":"r","manualStationSelection":false,"x":1}
        // gives a DTO with x skipped and latitude, longitude, actionTrigger, actionName and
        // stationSelectionType all null; dropping stationId makes this throw missingProperty.
        return CiCoActionDto(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            latitude = latitude,
            longitude = longitude,
            recordingId = recordingId ?: throw Util.missingProperty("recordingId", "recordingId", reader),
            stationId = stationId ?: throw Util.missingProperty("stationId", "stationId", reader),
            manualStationSelection = manualStationSelection ?: throw Util.missingProperty("manualStationSelection", "manualStationSelection", reader),
            actionTrigger = actionTrigger,
            actionName = actionName,
            stationSelectionType = stationSelectionType,
        )
    }

    /**
     * Writes every property, nulls included, in declaration order; whether null-valued names
     * appear in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CiCoActionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)

        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)

        writer.name("recordingId")
        stringAdapter.toJson(writer, value_.recordingId)

        writer.name("stationId")
        stringAdapter.toJson(writer, value_.stationId)

        writer.name("manualStationSelection")
        booleanAdapter.toJson(writer, value_.manualStationSelection)

        writer.name("actionTrigger")
        nullableStringAdapter.toJson(writer, value_.actionTrigger)

        writer.name("actionName")
        actionNameAdapter.toJson(writer, value_.actionName)

        writer.name("stationSelectionType")
        stationSelectionTypeAdapter.toJson(writer, value_.stationSelectionType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CiCoActionDto)"
}
