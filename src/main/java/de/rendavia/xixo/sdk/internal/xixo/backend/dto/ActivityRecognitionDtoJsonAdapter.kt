/*
 * Converts ActivityRecognitionDto to and from a JSON object with the keys recordingId and
 * activities. fromJson reads the fields in any order into nullable locals and ignores unknown
 * keys. Only after closing the object does it check that both keys were present, so an explicit
 * null and an absent key fail with distinct errors. toJson writes both keys in a fixed order. The
 * list is handled by an adapter for DetectedActivityDto that the Moshi instance supplies at
 * construction.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

internal class ActivityRecognitionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityRecognitionDto>() {

    /**
     * The position in this list is what selectName returns, so the when branches 0 and 1 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordingId", "activities")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recordingId")

    private val activitiesAdapter: JsonAdapter<List<DetectedActivityDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
		                DetectedActivityDto::class.java), emptySet(), "activities")

    override fun fromJson(reader: JsonReader): ActivityRecognitionDto {
        var recordingId: String? = null
        var activities: List<DetectedActivityDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    recordingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordingId",
		                    "recordingId", reader)
			        }
                1 -> {
                    activities = activitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities",
		                    "activities", reader)
			        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been consumed.
        var result = recordingId == null
        if (result) {
            throw Util.missingProperty("recordingId", "recordingId", reader)
        }

        result = activities == null
        if (result) {
            throw Util.missingProperty("activities", "activities", reader)
        }

        return ActivityRecognitionDto(
            recordingId = recordingId!!,
            activities = activities!!
    	)
    }

    override fun toJson(writer: JsonWriter, value_: ActivityRecognitionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordingId")
        stringAdapter.toJson(writer, value_.recordingId)
        writer.name("activities")
        activitiesAdapter.toJson(writer, value_.activities)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ActivityRecognitionDto").append(')')
    }
}
