/*
 * Implements Observer2 for CoroutineLauncher values through a single onChanged callback.
 */
package app.core;

public final class ConsumerStub implements Observer2<CoroutineLauncher> {

    @Override
    public final void onChanged(CoroutineLauncher event) {
        CoroutineLauncher launcher;
        launcher = (CoroutineLauncher) (Object) event;
        throw null;
    }
}
