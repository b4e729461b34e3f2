/*
 * Factory that creates travel readiness sync tasks by passing the completion listener and the
 * mockStates flag straight to the wrapped state factory.
 */
package app.core;

public final class RecorderFactory implements TravelReadinessSyncTask.Factory {
    public final DeactivatingStateFactory deps;

    public RecorderFactory(DeactivatingStateFactory deps) {
        super();
        this.deps = deps;
    }

    @Override
    public final TravelReadinessSyncTask create(CompletionListener completionListener, boolean mockStates) {
        return this.deps.get(completionListener, mockStates);
    }
}
