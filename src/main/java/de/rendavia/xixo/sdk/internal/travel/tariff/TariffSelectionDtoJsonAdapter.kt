/*
 * Converts TariffSelectionDto to and from a JSON object with moshi, using per-field adapters
 * looked up once at construction. fromJson accepts keys in any order, skips unknown ones, throws
 * on explicit nulls and throws for a missing required field only after the whole object is
 * consumed. A bit mask records whether version was read, and that decides between the primary
 * constructor and the cached default-argument constructor. toJson always writes all four keys in a
 * fixed order.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor
import java.time.Instant

internal class TariffSelectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TariffSelectionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("universalId", "creationTime", "valueMap",
      "version")

  private val universalIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "universalId")

  private val creationTimeAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "creationTime")

  /**
   * Map values go through the Moshi adapter for TariffSelectionValueDto, so the shape of each
   * value is decided by that adapter rather than here.
   */
  private val valueMapAdapter: JsonAdapter<Map<String, TariffSelectionValueDto>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      TariffSelectionValueDto::class.java), emptySet(), "valueMap")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  /**
   * Looked up on the first object that lacks a version key and then reused; concurrent first reads
   * may at worst look it up more than once.
   */
  @Volatile
  private var constructorRef: Constructor<TariffSelectionDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TariffSelectionDto").append(')') }

  override fun fromJson(reader: JsonReader): TariffSelectionDto {
    // All bits start set, and a set bit asks for that parameter's default; only bit 3, for the
    // fourth parameter version, is ever cleared.
    var localMask = -1
    reader.beginObject()
    var universalId: String? = null
    var creationTime: Instant? = null
    var valueMap: Map<String, TariffSelectionValueDto>? = null
    // The 0 is only a placeholder: when version is absent it is passed on but ignored, because its
    // mask bit is still set.
    var version: Int? = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
          0 -> universalId = universalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "universalId", "universalId", reader)
          1 -> creationTime = creationTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "creationTime", "creationTime", reader)
          2 -> valueMap = valueMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueMap",
              "valueMap", reader)
          3 -> {
              version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                  "version", reader)
              // Clear the bit of the defaulted "version" parameter
              localMask = localMask and 0xfffffff7.toInt()
          }
      }
    }
    reader.endObject()
    // Every defaulted parameter was read, so the primary constructor suffices
    if (localMask == -9) {
      @Suppress("UNCHECKED_CAST")
      return TariffSelectionDto(
        universalId ?: throw Util.missingProperty("universalId", "universalId", reader),
        creationTime ?: throw Util.missingProperty("creationTime", "creationTime", reader),
        valueMap ?: throw Util.missingProperty("valueMap", "valueMap", reader),
        version!!
      )
    } else {
      // This constructor takes the four values, then the mask, then a marker; with bit 3 still set
      // it substitutes the default 5 for version.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          TariffSelectionDto::class.java.getDeclaredConstructor(String::class.java,
          Instant::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          universalId ?: throw Util.missingProperty("universalId", "universalId", reader),
          creationTime ?: throw Util.missingProperty("creationTime", "creationTime", reader),
          valueMap ?: throw Util.missingProperty("valueMap", "valueMap", reader),
          version,
          localMask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: TariffSelectionDto?) {
    if (`value` == null) {
        throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("universalId")
    universalIdAdapter.toJson(writer, `value`.universalId)
    writer.name("creationTime")
    creationTimeAdapter.toJson(writer, `value`.creationTime)
    writer.name("valueMap")
    valueMapAdapter.toJson(writer, `value`.valueMap)
    writer.name("version")
    versionAdapter.toJson(writer, `value`.version)
    writer.endObject()
  }
}
