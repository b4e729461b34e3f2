package de.rendavia.xixo.sdk.internal.travel.tariff

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Ra
import eos.va

internal class TariffSelectionWrapperDtoJsonAdapter(
  moshi: Ja
) : va<TariffSelectionWrapperDto>() {
  private val options: Aa.a = Aa.a.a("tariffSelection")

  private val tariffSelectionAdapter: va<TariffSelectionDto> =
      moshi.f(TariffSelectionDto::class.java, emptySet(), "tariffSelection")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TariffSelectionWrapperDto").append(')') }

  override fun b(reader: Aa): TariffSelectionWrapperDto {
    reader.b()
    var tariffSelection: TariffSelectionDto? = null
    while (reader.g()) {
      when (reader.L(options)) {
          -1 -> {
              // Unknown keys are skipped, both the name and its value.
              reader.P()
              reader.Q()
          }
          // An explicit null fails here. An absent key fails at construction below.
          0 -> tariffSelection = tariffSelectionAdapter.b(reader) ?: throw Ra.u(
              "tariffSelection", "tariffSelection", reader)
      }
    }
    reader.f()
    return TariffSelectionWrapperDto(
        tariffSelection = tariffSelection ?: throw Ra.m("tariffSelection",
            "tariffSelection", reader)
    )
  }

  override fun k(writer: Ga, `value`: TariffSelectionWrapperDto?) {
    // A null wrapper is rejected rather than written as JSON null.
    if (`value` == null) {
        throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.m("tariffSelection")
    tariffSelectionAdapter.k(writer, `value`.tariffSelection)
    writer.j()
  }
}
