/*
 * Tariff selection record of an id, a creation instant, keyed values and a version that defaults
 * to 5.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class TariffSelectionDto(

    val universalId: String,

    val creationTime: Instant,

    val valueMap: Map<String, TariffSelectionValueDto>,

    val version: Int = 5
)
