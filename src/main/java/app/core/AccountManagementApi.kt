/*
 * Suspending account calls: create a customer, change password or e-mail and delete the account by
 * auth UID, and reset a password.
 */
package app.core

interface AccountManagementApi {
    suspend fun createCustomer(request: AccountCreateRequest?): AccountCustomerResponseContainer

    suspend fun setPassword(authUID: String, request: PasswordChangeRequest): PasswordChangeResult

    suspend fun setEmail(authUID: String, request: EmailChangeRequest): AuthResult

    suspend fun deleteAccount(authUID: String)

    suspend fun resetPassword(request: PasswordResetRequest?)
}
