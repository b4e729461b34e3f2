/*
 * Holds one traveller's tariff details, each field optional, which Moshi reads from and writes to
 * a JSON object.
 */
package de.rendavia.xixo.sdk.travel.tariff

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Traveller(
        val isAdult: Boolean?,
        val gender: Gender?,
        val firstName: String?,
        val lastName: String?,
        val dateOfBirth: LocalDate?,
        val hasBahncard: Boolean?
) {
}
