/*
 * Traveller details within a tariff selection; every field is nullable, so any of them may be
 * absent.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
internal data class TariffSelectionTravellerDto(

    val isAdult: Boolean?,

    val gender: GenderDto?,

    val firstName: String?,

    val lastName: String?,

    val dateOfBirth: LocalDate?,

    val hasBahncard: Boolean?
)
