package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Both methods take the same initial state and state machine and return a MutableState.
 */
public interface PairedFlowFactory {
    MutableState createPrimary(boolean _intialState, Composer _stateMachine);

    MutableState createSecondary(boolean _intialState, Composer _stateMachine);
}
