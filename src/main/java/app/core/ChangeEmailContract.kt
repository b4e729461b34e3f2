/*
 * Changes the e-mail address given the password; onDestroy releases the contract.
 */
package app.core

interface ChangeEmailContract {
    fun onDestroy()

    suspend fun changeEmailWithPassword(email: String, password: String)
}
