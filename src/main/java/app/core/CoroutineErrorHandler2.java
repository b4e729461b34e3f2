package app.core;

public final class CoroutineErrorHandler2 extends CoroutineElementBase implements LifecycleErrorCallbacks {
    public final ErrorHandlingScope scope;

    public CoroutineErrorHandler2(ErrorHandlingScope scope) {
        super(LifecycleErrorCallbacks.Key.key);
        this.scope = scope;
    }

    /**
     * Only dereferences scope; the cancellation and its exception are otherwise ignored.
     */
    @Override
    public final void onCancelled(TaskContext context, Throwable exception) {
        this.scope.getClass();
    }

}
