/*
 * Converts a JSON object to and from JourneyOptionsDocumentDto with Moshi, matching keys by index
 * through a fixed name table and handing each value to a per-field adapter built once in the
 * constructor. fromJson gathers fields into local nullable variables while it scans, then builds
 * the DTO after endObject, so required fields are checked only once the whole object has been
 * read. version and sections are required and non-null, while constraints and information may be
 * absent or null. toJson writes the four names in the same fixed order.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JourneyOptionsDocumentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JourneyOptionsDocumentDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches of the
     * when in fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "sections",
        "constraints",
        "information",
    )

    private val versionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "version",
    )

    private val sectionsAdapter: JsonAdapter<List<SectionDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, SectionDto::class.java), emptySet(), "sections")

    private val constraintsAdapter: JsonAdapter<List<ConstraintDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ConstraintDto::class.java,
        ),
        emptySet(),
        "constraints",
    )

    private val informationAdapter: JsonAdapter<List<InformationDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            InformationDto::class.java,
        ),
        emptySet(),
        "information",
    )

    override fun fromJson(reader: JsonReader): JourneyOptionsDocumentDto {
        var _version: Int? = null
        var _sections: List<SectionDto>? = null
        var _constraints: List<ConstraintDto>? = null
        var _information: List<InformationDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is reported here as an unexpected null, whereas a key that
                // never appears is reported by missingProperty after the loop; a repeated key
                // simply overwrites the earlier value.
                0 -> _version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version",
                    reader,
                )
                1 -> _sections = sectionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
                // Unlike sections, there is no null check here: an explicit null and an absent key
                // both leave this field null in the DTO.
                2 -> _constraints = constraintsAdapter.fromJson(reader)
                3 -> _information = informationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"version":2,"sections":[]} yields version 2, an empty sections list, and null
        // constraints and information.
        return JourneyOptionsDocumentDto(
            version = _version ?: throw Util.missingProperty(
                "version",
                "version",
                reader,
            ),
            sections = _sections ?: throw Util.missingProperty("sections", "sections", reader),
            _constraints,
            _information,
        )
    }

    override fun toJson(writer: JsonWriter, value: JourneyOptionsDocumentDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.name("constraints")
        constraintsAdapter.toJson(writer, value.constraints)
        writer.name("information")
        informationAdapter.toJson(writer, value.information)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length of the result: 21 characters of prefix, 25 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("JourneyOptionsDocumentDto").append(')')
    }
}
