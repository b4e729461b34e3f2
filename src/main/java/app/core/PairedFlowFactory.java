package app.core;

/**
 * Both methods take the same initial state and state machine and return a y16.
 */
public interface PairedFlowFactory {
    y16 createPrimary(boolean _intialState, fe1 _stateMachine);

    y16 createSecondary(boolean _intialState, fe1 _stateMachine);
}
