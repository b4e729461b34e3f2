package de.rendavia.xixo.sdk.internal.travel.tariff

import eos.Aa
import eos.Ga
import eos.Ma
import eos.ta
import eos.va
import eos.xa

internal class TariffSelectionValueDtoAdapter {
  /**
   * Objects and nulls reach the else branch and fail. Any array is read as a list of travellers.
   */
  @ta
  @Suppress("UNCHECKED_CAST")
  fun fromJson(
    reader: Aa,
    travellerListAdapter: va<List<TariffSelectionTravellerDto>>
  ): TariffSelectionValueDto =
      // Dispatch on the ordinal of the next token's kind
      when (reader.A()?.ordinal) {
        0 -> TariffSelectionValueDto.ListValue(travellerListAdapter.b(reader)!!) // array
        5 -> TariffSelectionValueDto.StringValue(reader.v()) // string
        6 -> TariffSelectionValueDto.IntValue(reader.l()) // number
        7 -> TariffSelectionValueDto.BooleanValue(reader.h()) // boolean
        else -> throw xa("Unexpected ${reader.A()} at path ${reader.path}")
      }

  @Ma
  fun toJson(
    writer: Ga,
    value: TariffSelectionValueDto,
    travellerListAdapter: va<List<TariffSelectionTravellerDto>>
  ) {
    // This when covers every subtype. A new subtype needs a branch here and in fromJson.
    when (value) {
      is TariffSelectionValueDto.IntValue -> writer.B(value.value)
      is TariffSelectionValueDto.ListValue -> travellerListAdapter.k(writer, value.value)
      is TariffSelectionValueDto.BooleanValue -> writer.K(value.value)
      is TariffSelectionValueDto.StringValue -> writer.G(value.value)
    }
  }
}
