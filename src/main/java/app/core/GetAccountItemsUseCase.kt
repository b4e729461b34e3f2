/*
 * Exposes the account settings items as a stream of lists.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface GetAccountItemsUseCase {
    fun getState(): Flow<List<SettingsItemType>>
}
