package de.rendavia.xixo.sdk.internal.travel.tariff

import eos.Aa
import eos.Ga
import eos.Ja
import eos.Na
import eos.Ra
import eos.va
import java.lang.reflect.Constructor
import java.time.Instant

internal class TariffSelectionDtoJsonAdapter(
  moshi: Ja
) : va<TariffSelectionDto>() {
  /**
   * The index L returns follows this order, so it must match the when branches below.
   */
  private val options: Aa.a = Aa.a.a("universalId", "creationTime", "valueMap",
      "version")

  private val universalIdAdapter: va<String> = moshi.f(String::class.java,
      emptySet(), "universalId")

  private val creationTimeAdapter: va<Instant> = moshi.f(Instant::class.java,
      emptySet(), "creationTime")

  private val valueMapAdapter: va<Map<String, TariffSelectionValueDto>> =
      moshi.f(Na.f(MutableMap::class.java, String::class.java,
      TariffSelectionValueDto::class.java), emptySet(), "valueMap")

  private val versionAdapter: va<Int> = moshi.f(Int::class.javaPrimitiveType,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<TariffSelectionDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TariffSelectionDto").append(')') }

  override fun b(reader: Aa): TariffSelectionDto {
    // Bit 3 stands for version, the fourth parameter, and stays set until that key is read. -1 and
    // 0xfffffff7 gives -9, so -9 means every defaulted parameter was supplied.
    var localMask = -1
    reader.b()
    var universalId: String? = null
    var creationTime: Instant? = null
    var valueMap: Map<String, TariffSelectionValueDto>? = null
    var version: Int? = 0
    while (reader.g()) {
      when (reader.L(options)) {
          -1 -> {
              // Unknown keys are skipped, both the name and its value.
              reader.P()
              reader.Q()
          }
          // An explicit null for a required key fails here. A missing key fails later, at
          // construction.
          0 -> universalId = universalIdAdapter.b(reader) ?: throw Ra.u(
              "universalId", "universalId", reader)
          1 -> creationTime = creationTimeAdapter.b(reader) ?: throw Ra.u(
              "creationTime", "creationTime", reader)
          2 -> valueMap = valueMapAdapter.b(reader) ?: throw Ra.u("valueMap",
              "valueMap", reader)
          3 -> {
              version = versionAdapter.b(reader) ?: throw Ra.u("version",
                  "version", reader)
              // Clear the bit of the defaulted "version" parameter
              localMask = localMask and 0xfffffff7.toInt()
          }
      }
    }
    reader.f()
    // Every defaulted parameter was read, so the primary constructor suffices
    if (localMask == -9) {
      @Suppress("UNCHECKED_CAST")
      return TariffSelectionDto(
        universalId ?: throw Ra.m("universalId", "universalId", reader),
        creationTime ?: throw Ra.m("creationTime", "creationTime", reader),
        valueMap ?: throw Ra.m("valueMap", "valueMap", reader),
        version!!
      )
    } else {
      // Version was absent, so the mask makes this constructor use the default 5 and ignore the 0
      // passed for it. The lookup is cached, and a race only repeats it.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          TariffSelectionDto::class.java.getDeclaredConstructor(String::class.java,
          Instant::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Ra.c
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          universalId ?: throw Ra.m("universalId", "universalId", reader),
          creationTime ?: throw Ra.m("creationTime", "creationTime", reader),
          valueMap ?: throw Ra.m("valueMap", "valueMap", reader),
          version,
          localMask,
          null
      )
    }
  }

  override fun k(writer: Ga, `value`: TariffSelectionDto?) {
    // A null DTO is rejected rather than written as JSON null.
    if (`value` == null) {
        throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    // All four keys are always written, so the output carries version even when it holds the
    // default.
    writer.m("universalId")
    universalIdAdapter.k(writer, `value`.universalId)
    writer.m("creationTime")
    creationTimeAdapter.k(writer, `value`.creationTime)
    writer.m("valueMap")
    valueMapAdapter.k(writer, `value`.valueMap)
    writer.m("version")
    versionAdapter.k(writer, `value`.version)
    writer.j()
  }
}
