package app.core

/**
 * How well the device can protect a secured ticket. Only SECURE devices may hold one.
 */
enum class SecurityLevel {
    SECURE,
    UNAVAILABLE,
}
