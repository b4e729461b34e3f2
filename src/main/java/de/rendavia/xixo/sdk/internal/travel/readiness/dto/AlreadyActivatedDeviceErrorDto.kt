/*
 * Carries a required error message together with a required ActivationDto record.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AlreadyActivatedDeviceErrorDto (
    val message: String,
    val activation: ActivationDto
)
