/*
 * Named task that, when run, hands the settings held in the ObjectRef to the connection's listener
 * and returns -1 as its next delay.
 */
package app.core;

public final class RunnableTask extends NamedTask {
    public final PeerConnection owner2;
    public final ObjectRef action;

    @Override
    public final long computeNextDelay() {
        PeerConnection owner = this.owner2;
        // element is read when the task runs, so the listener gets whatever the ref holds at that
        // moment.
        owner.listener.onSettings(owner, (PeerSettings) this.action.element);
        return -1;
    }

    public RunnableTask(String str, PeerConnection connection, ObjectRef ref) {
        super(str, true);
        this.owner2 = connection;
        this.action = ref;
    }
}
