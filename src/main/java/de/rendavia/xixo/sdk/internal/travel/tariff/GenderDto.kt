package de.rendavia.xixo.sdk.internal.travel.tariff

/**
 * A traveller's gender as the backend sends it in a tariff selection.
 */
internal enum class GenderDto {
    MALE, FEMALE, X
}
