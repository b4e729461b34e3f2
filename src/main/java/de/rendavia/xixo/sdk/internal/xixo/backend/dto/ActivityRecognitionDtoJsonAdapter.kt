package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Na
import eos.Ra
import eos.va

internal class ActivityRecognitionDtoJsonAdapter(moshi: Ja) : va<ActivityRecognitionDto>() {

    /**
     * The index of each name is its branch number in b(), so changing the order here means
     * changing the when below.
     */
    private val options: Aa.a = Aa.a.a("recordingId", "activities")

    private val stringAdapter: va<String> = moshi.f(String::class.java, emptySet(), "recordingId")

    private val activitiesAdapter: va<List<DetectedActivityDto>> = moshi.f(Na.f(List::class.java,
		                DetectedActivityDto::class.java), emptySet(), "activities")

    /**
     * A key with a JSON null fails at once. A missing key fails only after the whole object has
     * been read. If a key repeats, the last value wins.
     */
    override fun b(reader: Aa): ActivityRecognitionDto {
        var recordingId: String? = null
        var activities: List<DetectedActivityDto>? = null
        reader.b()
        while (reader.g()) {
            when (reader.L(options)) {
                0 -> {
                    recordingId = stringAdapter.b(reader) ?: throw Ra.u("recordingId",
		                    "recordingId", reader)
			        }
                1 -> {
                    activities = activitiesAdapter.b(reader) ?: throw Ra.u("activities",
		                    "activities", reader)
			        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.f()
        // Reached only when the key never appeared, since a null value has already thrown inside
        // the loop.
        var result = recordingId == null
        if (result) {
            throw Ra.m("recordingId", "recordingId", reader)
        }

        result = activities == null
        if (result) {
            throw Ra.m("activities", "activities", reader)
        }

        return ActivityRecognitionDto(
            recordingId = recordingId!!,
            activities = activities!!
    	)
    }

    /**
     * Always writes both keys, in the same order as options.
     */
    override fun k(writer: Ga, value_: ActivityRecognitionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.m("recordingId")
        stringAdapter.k(writer, value_.recordingId)
        writer.m("activities")
        activitiesAdapter.k(writer, value_.activities)
        writer.j()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ActivityRecognitionDto").append(')')
    }
}
