/*
 * Converts a Traveller to and from a JSON object with Moshi, using one delegate adapter per field
 * type, each built once from the given Moshi instance. Reading matches each key against a fixed
 * option table and fills local variables, so keys may arrive in any order and missing ones stay
 * null. Writing emits all six keys in declaration order and passes null fields on to the
 * delegates.
 */
package de.rendavia.xixo.sdk.travel.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

class TravellerJsonAdapter(moshi: Moshi) : JsonAdapter<Traveller>() {

    /**
     * selectName returns an index into this table, so the order of names must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAdult", "gender", "firstName", "lastName", "dateOfBirth", "hasBahncard")

    /**
     * Shared by isAdult and hasBahncard; the last argument only names the field in Moshi's error
     * messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdult")

    private val genderAdapter: JsonAdapter<Gender?> =
            moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    private val localDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java, emptySet(), "dateOfBirth")

    override fun fromJson(reader: JsonReader): Traveller {
        reader.beginObject()
        var isAdult: Boolean? = null
        var gender: Gender? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var hasBahncard: Boolean? = null
        while (reader.hasNext()) {
            // An unknown key yields -1 and leaves the name unread, so skipName and then skipValue
            // drop that key and its value.
            when (reader.selectName(this.options).toInt()) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the value read earlier.
                0 -> isAdult = booleanAdapter.fromJson(reader)
                1 -> gender = genderAdapter.fromJson(reader)
                2 -> firstName = stringAdapter.fromJson(reader)
                3 -> lastName = stringAdapter.fromJson(reader)
                4 -> dateOfBirth = localDateAdapter.fromJson(reader)
                5 -> hasBahncard = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Traveller(
                isAdult,
                gender,
                firstName,
                lastName,
                dateOfBirth,
                hasBahncard)
    }

    /**
     * A null Traveller is rejected here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Traveller?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAdult")
        booleanAdapter.toJson(writer, value.isAdult)

        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("dateOfBirth")
        localDateAdapter.toJson(writer, value.dateOfBirth)

        writer.name("hasBahncard")
        booleanAdapter.toJson(writer, value.hasBahncard)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Traveller)"
    }
}
