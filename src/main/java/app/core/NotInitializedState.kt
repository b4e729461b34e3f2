package app.core

import android.content.SharedPreferences

class NotInitializedState(
    private val stateContext: javax.inject.Provider<CheckOutStateContext>,
    private val sharedPreferences: SharedPreferences,
) : State() {

    /**
     * Until the machine moves on, the life cycle state last persisted by the context is reported.
     */
    override val state: StateType =
        StateType.values()[sharedPreferences.getInt("CIBO_LIFE_CYCLE_STATE", StateType.DEACTIVATED.ordinal)]

    /**
     * The start: CiboInitializer refreshes the new service, which initializes and then resumes from the
     * persisted life cycle state.
     */
    override fun reloadState() {
        val context = stateContext.get()
        context.setState(context.stateFactory.initializingStateFactory.create())
    }
}
