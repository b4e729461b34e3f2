/*
 * Turns the repository's stream of auth-state lists into a stream of booleans that is true while
 * the latest list holds a confirmed entry. The source is wrapped in a custom Flow whose collector
 * maps each emitted list, and distinctUntilChanged then drops repeats, so subscribers see only
 * changes.
 */
package app.core

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

public class IsAuthenticatedUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
) : IsAuthenticatedUseCase {
    @Suppress("UNCHECKED_CAST")
    override fun asFlow(): Flow<Boolean> = (authRepository
        .observeAll() as Flow<List<AuthState>>)
        .asAuthenticatedFlow()
        .distinctUntilChanged()

    private class AuthenticatedFlow(
        private val sourceFlow: Flow<List<AuthState>>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            sourceFlow.collect(
                collector = AuthenticatedFilterCollector(collector),
            )
        }

        private class AuthenticatedFilterCollector<T>(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // An empty list emits false, and firstOrNull stops at the first confirmed entry,
                // so a list of one unconfirmed and one confirmed state emits true.
                collector.emit(
                    (value as List<AuthState>).firstOrNull { it.confirmed } != null,
                )
            }
        }
    }

    private fun Flow<List<AuthState>>.asAuthenticatedFlow(): Flow<Boolean> {
        return AuthenticatedFlow(this)
    }
}
