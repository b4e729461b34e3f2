package app.core

/** The customer screen a customer intent opens at, sent as the "customerStartDestination" extra. */
enum class CustomerStartDestination {
    PERSONAL_DATA,
    ADDRESS_DATA,
}
