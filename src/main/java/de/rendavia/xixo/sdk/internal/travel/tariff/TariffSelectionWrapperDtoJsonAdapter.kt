/*
 * Converts TariffSelectionWrapperDto to and from an object with one tariffSelection key, handing
 * the nested object to the Moshi adapter for TariffSelectionDto. All other keys are skipped.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

internal class TariffSelectionWrapperDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TariffSelectionWrapperDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariffSelection")

  private val tariffSelectionAdapter: JsonAdapter<TariffSelectionDto> =
      moshi.adapter(TariffSelectionDto::class.java, emptySet(), "tariffSelection")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TariffSelectionWrapperDto").append(')') }

  override fun fromJson(reader: JsonReader): TariffSelectionWrapperDto {
    reader.beginObject()
    var tariffSelection: TariffSelectionDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
          // An explicit null fails at once with its path, while a missing key is only detected
          // after endObject below.
          0 -> tariffSelection = tariffSelectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "tariffSelection", "tariffSelection", reader)
      }
    }
    reader.endObject()
    // Example: {"extra": 1} skips extra, ends the object and then throws the missing-property
    // error for tariffSelection.
    return TariffSelectionWrapperDto(
        tariffSelection = tariffSelection ?: throw Util.missingProperty("tariffSelection",
            "tariffSelection", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: TariffSelectionWrapperDto?) {
    // Null is rejected here instead of being written as JSON null; a nullSafe() wrapper deals with
    // null before this method is reached.
    if (`value` == null) {
        throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffSelection")
    tariffSelectionAdapter.toJson(writer, `value`.tariffSelection)
    writer.endObject()
  }
}
