/*
 * Holds the traveller's name and date of birth, QR code and security element, validity window,
 * ticket and conductor text, product description and travel class. tariffSelection is the only
 * nullable property. Moshi has no built-in LocalDate or Instant adapters, so the Moshi instance
 * must provide them.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto
import de.rendavia.xixo.sdk.transportation.TravelClass
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.LocalDate

@JsonClass(generateAdapter = true)
internal data class TravelPermissionDto(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate,
    val qrCode: String,
    val securityElement: String,
    val validFrom: Instant,
    val validUntil: Instant,
    val ticketId: String,
    val conductorInformation: String,
    val productDescription: String,
    val travelClass: TravelClass,
    val tariffSelection: TariffSelectionDto?,
)
