/*
 * Stores and reads auth state by delegating to a SyncTask. saveAuth copies an AuthState into an
 * AuthEntity, and applyTokenUpdate copies one into an AuthTokenUpdate. The three update methods
 * treat a returned count of zero or less as "no row for this id" and throw IllegalStateException.
 * The interface's alias members at the end forward to these methods.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AuthRepositoryImpl(private val authDao: SyncTask) : AuthRepository {

    override suspend fun getAuth(type: TokenType): AuthState? {
        return authDao.fetchResult(type)
    }

    // The signed-in user's state, as the list IsAuthenticatedUseCaseImpl reads (empty while there is none).
    override fun observeAll(): Flow<List<AuthState>> {
        // listOfNotNull runs on each emission, so the flow emits a fresh list of zero or one
        // element whenever the scope value changes.
        return authDao.getScope().map { listOfNotNull(it) }
    }

    override suspend fun saveAuth(authState: AuthState): Long {
        // authState.id is not passed to the entity, and the Long returned by sync is handed back
        // unchanged.
        val authEntity = AuthEntity(
            authState.type, authState.userId, authState.username, authState.email,
            authState.accessToken, authState.refreshToken, authState.scope, authState.accessTokenInvalidated, authState.confirmed,
        )
        return authDao.sync(authEntity)
    }

    override suspend fun markLoginConfirmed(id: Long) {
        // The result of countBefore is read as the number of rows changed, so 0 means the id
        // matched nothing.
        val rowsUpdated = authDao.countBefore(id)
        if (rowsUpdated <= 0) {
            throw IllegalStateException("no such auth: $id")
        }
    }

    override suspend fun markAccessTokenInvalidated(id: Long) {
        val rowsUpdated = authDao.removeBefore(id)
        if (rowsUpdated <= 0) {
            throw IllegalStateException("no such auth: $id")
        }
    }

    override suspend fun applyTokenUpdate(authState: AuthState) {
        // Unlike saveAuth, this carries the id and leaves out type, accessTokenInvalidated and
        // confirmed, which are not part of the update object.
        val tokenUpdate = AuthTokenUpdate(
            authState.id,
            authState.userId,
            authState.username,
            authState.email,
            authState.accessToken, authState.refreshToken, authState.scope,
        )
        val rowsUpdated = authDao.saveAll(tokenUpdate)
        if (rowsUpdated <= 0) {
            throw IllegalStateException("no such auth: " + authState.id)
        }
    }

    override suspend fun clearUser() {
        authDao.prepare(TokenType.USER)
    }

    // The interface's other names for these members.
    override suspend fun countMatching(state: AuthState): Long = saveAuth(state)

    /**
     * This alias throws the same IllegalStateException as markAccessTokenInvalidated when no row
     * matches.
     */
    override suspend fun deleteById(id: Long) = markAccessTokenInvalidated(id)

    override suspend fun fetchAll() = clearUser()

    override suspend fun getById(id: Long) = markLoginConfirmed(id)

    override suspend fun query(query: TokenType): AuthState? = getAuth(query)

    /**
     * save forwards to applyTokenUpdate, while countMatching forwards to saveAuth, so they reach
     * different SyncTask calls.
     */
    override suspend fun save(state: AuthState) = applyTokenUpdate(state)
}
