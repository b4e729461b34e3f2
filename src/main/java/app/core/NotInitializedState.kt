package app.core

import android.content.SharedPreferences

class NotInitializedState(
    private val stateContext: CheckOutStateContext,
    private val sharedPreferences: SharedPreferences,
) : State() {

    /**
     * Until the machine moves on, the life cycle state last persisted by the context is reported.
     */
    override val state: StateType =
        StateType.values()[sharedPreferences.getInt("CIBO_LIFE_CYCLE_STATE", StateType.STOPPED.ordinal)]
}
