package app.core;

import kotlin.Unit;

/**
 * Implementations receive the content lambda together with the StateMachineApi and an int
 * argument.
 */
public interface ComposableContent4 {
    void compose(Function2<? super StateMachineApi, ? super Integer, Unit> function2, StateMachineApi stateMachineApi, int i);
}
