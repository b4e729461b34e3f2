/*
 * Exposes the authentication state as a Flow of Boolean values to collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface IsAuthenticatedUseCase {
    fun asFlow(): Flow<Boolean>
}
