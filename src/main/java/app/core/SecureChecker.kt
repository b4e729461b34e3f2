package app.core

/**
 * Checks the security of this device before secured products are offered.
 */
interface SecureChecker {
    fun check()
}
