/*
 * Exposes one untyped, nullable value stream through its single method.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface GetKvpInfoUseCase {
    fun getService(): Flow<Any?>
}
