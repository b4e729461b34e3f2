/*
 * Moshi adapter methods that map a TariffSelectionValueDto to and from a bare JSON value, choosing
 * the variant by token kind. Moshi supplies the traveller-list adapter as an extra parameter.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException

internal class TariffSelectionValueDtoAdapter {
  @FromJson
  @Suppress("UNCHECKED_CAST")
  fun fromJson(
    reader: JsonReader,
    travellerListAdapter: JsonAdapter<List<TariffSelectionTravellerDto>>
  ): TariffSelectionValueDto =
      // Dispatch on the ordinal of the next token's kind
      when (reader.peek()?.ordinal) {
        0 -> TariffSelectionValueDto.ListValue(travellerListAdapter.fromJson(reader)!!) // array
        // A quoted "5" stays a StringValue, because only the token kind counts.
        5 -> TariffSelectionValueDto.StringValue(reader.nextString()) // string
        // nextInt throws for numbers that are not exact ints, such as 2.5; null, objects and any
        // other tokens reach the else branch and throw.
        6 -> TariffSelectionValueDto.IntValue(reader.nextInt()) // number
        7 -> TariffSelectionValueDto.BooleanValue(reader.nextBoolean()) // boolean
        else -> throw JsonDataException("Unexpected ${reader.peek()} at path ${reader.path}")
      }

  @ToJson
  fun toJson(
    writer: JsonWriter,
    value: TariffSelectionValueDto,
    travellerListAdapter: JsonAdapter<List<TariffSelectionTravellerDto>>
  ) {
    // Each variant is written as its bare value, so reading it back selects the same variant
    // again.
    when (value) {
      is TariffSelectionValueDto.IntValue -> writer.value(value.value)
      is TariffSelectionValueDto.ListValue -> travellerListAdapter.toJson(writer, value.value)
      is TariffSelectionValueDto.BooleanValue -> writer.value(value.value)
      is TariffSelectionValueDto.StringValue -> writer.value(value.value)
    }
  }
}
