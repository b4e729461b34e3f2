/*
 * Works out a PasswordStrength for a password in a suspending call.
 */
package app.core

interface PasswordStrengthUseCase {
    suspend fun execute(password: String): PasswordStrength
}
