/*
 * Holds one StateFlowValue given at construction and returns that same reference from getState.
 */
package app.core;

public final class StateHolder8 extends StateHolderBase{
    public final StateFlowValue state;

    public StateHolder8(StateFlowValue stateFlowValue) {
        this.state = stateFlowValue;
    }

    @Override
    public final StateFlowValue getState() {
        return this.state;
    }
}
