/*
 * Publishes view-state events: every state goes into the observable history, Changed states also
 * complete the future, and Error states fail it with their throwable.
 */
package app.core;

public final class ViewStateHolder implements ViewState {

    public final ObservableLiveData<ViewState.Event> stateHistory;
    public final SettableFuture<ViewState.Event.Changed> events;

    public ViewStateHolder() {
        this.stateHistory = new ObservableLiveData<>();
        this.events = new SettableFuture<>();

        // The holder starts with ViewState.INITIAL already in its history.
        emitState(ViewState.INITIAL);
    }

    public final void emitState(Event state) {
        this.stateHistory.setValue(state);
        if (state instanceof Event.Changed) {
            this.events.setValue((Event.Changed) state);
        } else if (state instanceof Event.Error) {
            this.events.setException(((Event.Error) state).throwable);
        }
    }
}
