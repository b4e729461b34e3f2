/*
 * Exposes the account info as a stream wrapped in Resource.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface GetAccountUseCase {
    fun getSettings(): Flow<Resource<AccountInfo>>
}
