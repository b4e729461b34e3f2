package de.rendavia.xixo.sdk.internal.travel.tariff

import eos.Aa
import eos.Ga
import eos.Ja
import eos.va
import java.time.LocalDate

internal class TariffSelectionTravellerDtoJsonAdapter(
  moshi: Ja
) : va<TariffSelectionTravellerDto>() {
  private val options: Aa.a = Aa.a.a("isAdult", "gender", "firstName", "lastName",
      "dateOfBirth", "hasBahncard")

  /**
   * The boxed Boolean type lets null be read and written. isAdult and hasBahncard share this
   * adapter.
   */
  private val isAdultAdapter: va<Boolean?> = moshi.f(Boolean::class.javaObjectType,
      emptySet(), "isAdult")

  private val genderAdapter: va<GenderDto?> = moshi.f(GenderDto::class.java,
      emptySet(), "gender")

  /**
   * firstName and lastName share this one adapter.
   */
  private val stringAdapter: va<String?> = moshi.f(String::class.java, emptySet(),
      "firstName")

  private val dateOfBirthAdapter: va<LocalDate?> = moshi.f(LocalDate::class.java,
      emptySet(), "dateOfBirth")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TariffSelectionTravellerDto").append(')') }

  override fun b(reader: Aa): TariffSelectionTravellerDto {
    reader.b()
    var isAdult: Boolean? = null
    var gender: GenderDto? = null
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: LocalDate? = null
    var hasBahncard: Boolean? = null
    while (reader.g()) {
      when (reader.L(options)) {
          -1 -> {
              // Unknown keys are skipped, both the name and its value.
              reader.P()
              reader.Q()
          }
          0 -> isAdult = isAdultAdapter.b(reader)
          1 -> gender = genderAdapter.b(reader)
          2 -> firstName = stringAdapter.b(reader)
          3 -> lastName = stringAdapter.b(reader)
          4 -> dateOfBirth = dateOfBirthAdapter.b(reader)
          5 -> hasBahncard = isAdultAdapter.b(reader)
      }
    }
    reader.f()
    // No field is required, so nothing is checked before construction.
    return TariffSelectionTravellerDto(
        isAdult = isAdult,
        gender = gender,
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = dateOfBirth,
        hasBahncard = hasBahncard
    )
  }

  override fun k(writer: Ga, `value`: TariffSelectionTravellerDto?) {
    // A null traveller is rejected rather than written as JSON null.
    if (`value` == null) {
        throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.m("isAdult")
    isAdultAdapter.k(writer, `value`.isAdult)
    writer.m("gender")
    genderAdapter.k(writer, `value`.gender)
    writer.m("firstName")
    stringAdapter.k(writer, `value`.firstName)
    writer.m("lastName")
    stringAdapter.k(writer, `value`.lastName)
    writer.m("dateOfBirth")
    dateOfBirthAdapter.k(writer, `value`.dateOfBirth)
    writer.m("hasBahncard")
    isAdultAdapter.k(writer, `value`.hasBahncard)
    writer.j()
  }
}
