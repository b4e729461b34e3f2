package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentAuthIdFlow() : Flow<Long?>{
    /**
     * Looks up the id of the first confirmed auth state; no downstream collector is attached, so it always fails.
     */
    class AuthIdFlowCollector<AuthState:List<Auth>> : FlowCollector<AuthState>{
        override suspend fun emit(value: AuthState) {
            value.firstOrNull { it.confirmed }?.id
            throw NullPointerException()
        }
    }

    /**
     * Collecting always throws NullPointerException before anything is emitted.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        throw NullPointerException()
    }
}
