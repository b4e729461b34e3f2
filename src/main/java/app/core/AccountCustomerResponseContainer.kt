/*
 * Serializable envelope around the customer response, whose e-mail is null when absent.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AccountCustomerResponseContainer(val response: AccountCustomerResponse)

@Serializable
data class AccountCustomerResponse(val email: String? = null)
