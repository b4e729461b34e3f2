/*
 * Converts TariffSelectionTravellerDto to and from a flat JSON object. Every field is nullable, so
 * fromJson never throws for missing keys or explicit nulls; both leave the field null, and unknown
 * keys are skipped. Adapters are shared by type: the two Boolean fields use one and the two name
 * fields another. toJson writes every key in declaration order.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import java.time.LocalDate

internal class TariffSelectionTravellerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TariffSelectionTravellerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAdult", "gender", "firstName", "lastName",
      "dateOfBirth", "hasBahncard")

  /**
   * Object type rather than primitive boolean, to match the nullable field; the same adapter also
   * serves hasBahncard.
   */
  private val isAdultAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAdult")

  private val genderAdapter: JsonAdapter<GenderDto?> = moshi.adapter(GenderDto::class.java,
      emptySet(), "gender")

  /**
   * Serves both firstName and lastName; the label passed here names only the first of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val dateOfBirthAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "dateOfBirth")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TariffSelectionTravellerDto").append(')') }

  override fun fromJson(reader: JsonReader): TariffSelectionTravellerDto {
    reader.beginObject()
    var isAdult: Boolean? = null
    var gender: GenderDto? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: LocalDate? = null
    var hasBahncard: Boolean? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value; for example,
    // two firstName entries keep the last one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
          0 -> isAdult = isAdultAdapter.fromJson(reader)
          1 -> gender = genderAdapter.fromJson(reader)
          2 -> firstName = stringAdapter.fromJson(reader)
          3 -> lastName = stringAdapter.fromJson(reader)
          4 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
          5 -> hasBahncard = isAdultAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TariffSelectionTravellerDto(
        isAdult = isAdult,
        gender = gender,
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = dateOfBirth,
        hasBahncard = hasBahncard
    )
  }

  /**
   * Null fields are still named here; whether they show up as null in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: TariffSelectionTravellerDto?) {
    if (`value` == null) {
        throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAdult")
    isAdultAdapter.toJson(writer, `value`.isAdult)
    writer.name("gender")
    genderAdapter.toJson(writer, `value`.gender)
    writer.name("firstName")
    stringAdapter.toJson(writer, `value`.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, `value`.lastName)
    writer.name("dateOfBirth")
    dateOfBirthAdapter.toJson(writer, `value`.dateOfBirth)
    writer.name("hasBahncard")
    isAdultAdapter.toJson(writer, `value`.hasBahncard)
    writer.endObject()
  }
}
