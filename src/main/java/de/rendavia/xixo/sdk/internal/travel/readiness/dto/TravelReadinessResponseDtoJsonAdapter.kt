/*
 * Converts TravelReadinessResponseDto to and from a JSON object with the keys permissions and
 * deviceStates. Each list goes through a List adapter that Moshi builds from the element type, so
 * parsing of the individual elements happens inside those adapters. fromJson accepts the two keys
 * in any order, skips unknown keys, and requires both lists to be present and non-null; an empty
 * array is accepted. toJson writes both keys in a fixed order.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import de.rendavia.xixo.sdk.internal.device.status.dto.DeviceStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TravelReadinessResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelReadinessResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("permissions", "deviceStates")
    /**
     * Types.newParameterizedType builds the List<TravelPermissionDto> type at runtime, because a
     * Class object alone cannot carry the list's element type.
     */
    private val permissionsAdapter: JsonAdapter<List<TravelPermissionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TravelPermissionDto::class.java),
            emptySet(),
            "permissions",
        )
    private val deviceStatesAdapter: JsonAdapter<List<DeviceStatusDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DeviceStatusDto::class.java),
            emptySet(),
            "deviceStates",
        )

    /**
     * An explicit null fails immediately, while a missing key fails only after the object is
     * closed. For example, {"permissions": []} parses the empty list and then throws for
     * deviceStates after endObject.
     */
    override fun fromJson(reader: JsonReader): TravelReadinessResponseDto {
        reader.beginObject()
        var permissions: List<TravelPermissionDto>? = null
        var deviceStates: List<DeviceStatusDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // the value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If permissions appears twice, the later list replaces the earlier one.
                    permissions = permissionsAdapter.fromJson(reader)
                    if (permissions == null) {
                        throw Util.unexpectedNull("permissions", "permissions", reader)
                    }
                }
                1 -> {
                    deviceStates = deviceStatesAdapter.fromJson(reader)
                    if (deviceStates == null) {
                        throw Util.unexpectedNull("deviceStates", "deviceStates", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (permissions == null) {
            throw Util.missingProperty("permissions", "permissions", reader)
        }
        if (deviceStates == null) {
            throw Util.missingProperty("deviceStates", "deviceStates", reader)
        }
        return TravelReadinessResponseDto(
            permissions = permissions,
            deviceStates = deviceStates,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TravelReadinessResponseDto?) {
        if (value_ == null) {
            // Null input is refused instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permissions")
        permissionsAdapter.toJson(writer, value_.permissions)
        writer.name("deviceStates")
        deviceStatesAdapter.toJson(writer, value_.deviceStates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TravelReadinessResponseDto)"
}
