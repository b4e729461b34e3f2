package de.rendavia.xixo.sdk.travel.tariff

/**
 * A traveller's gender; X is neither male nor female.
 */
enum class Gender {
    MALE, FEMALE, X
}
