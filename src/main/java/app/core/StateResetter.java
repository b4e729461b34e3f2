package app.core;

public final class StateResetter {
    public final StateHolders.StateHolder state = new StateHolders.StateHolder();

    /**
     * Replaces whatever the holder contains with the shared reset marker.
     */
    public final void reset() {
        ResetAction resetAction = ResetAction.INSTANCE;
        StateHolders.StateHolder holder = this.state;
        holder.getClass();
        holder.value = resetAction;
    }
}
