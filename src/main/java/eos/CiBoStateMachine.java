package eos;

import io.reactivex.Observable;

public interface CiBoStateMachine {
    CiBoState getCurrentState();

    /**
     * Emits every new state.
     */
    Observable<CiBoState> observeStates();
}
