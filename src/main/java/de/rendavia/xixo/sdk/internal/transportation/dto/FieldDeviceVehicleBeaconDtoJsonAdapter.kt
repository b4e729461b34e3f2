/*
 * Reads and writes FieldDeviceVehicleBeaconDto as a JSON object with three string properties, all
 * handled by one String adapter looked up once from Moshi. Reading collects values into locals
 * while walking the object's keys, then constructs the DTO after endObject, throwing if any key
 * was absent. Writing always emits all three keys in the order id, macAddress, vehicleId.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FieldDeviceVehicleBeaconDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldDeviceVehicleBeaconDto>() {
    /**
     * Positions 0 to 2 here are the branch numbers in fromJson; reordering one side without the
     * other reads values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "macAddress",
        "vehicleId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): FieldDeviceVehicleBeaconDto? {
        var id: String? = null
        var macAddress: String? = null
        var vehicleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once, before the rest of the object is
                // read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> macAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("macAddress", "macAddress", reader)
                2 -> vehicleId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleId", "vehicleId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, such as a "stationId" sent to this adapter, are skipped whole
                    // rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FieldDeviceVehicleBeaconDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            macAddress = macAddress ?: throw Util.missingProperty("macAddress", "macAddress", reader),
            vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FieldDeviceVehicleBeaconDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("macAddress")
        stringAdapter.toJson(writer, value.macAddress)
        writer.name("vehicleId")
        stringAdapter.toJson(writer, value.vehicleId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("FieldDeviceVehicleBeaconDto")
            append(')')
        }
    }
}
