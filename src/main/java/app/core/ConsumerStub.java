package app.core;

/**
 * onChanged always ends in an exception, from the cast or from throw null.
 */
public final class ConsumerStub implements ChangeObserver<CoroutineLauncher> {

    @Override
    public final void onChanged(Event2 event) {
        CoroutineLauncher launcher;
        launcher = (CoroutineLauncher) (Object) event;
        throw null;
    }
}
