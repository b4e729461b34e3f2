/*
 * Base class for tasks tracked in an owning TaskRegistry, with the run and cancel hooks left to
 * subclasses.
 */
package app.core;

public abstract class AbstractTask {

    public final TaskRegistry owner;
    public Object result;
    public boolean cancelled;

    public AbstractTask(TaskRegistry owner, Boolean result) {
        this.owner = owner;
        this.result = result;
        this.cancelled = false;
    }

    public abstract void onRun();

    public abstract void onCancel();

    public final void cancel() {
        synchronized (this) {
            this.result = null;
        }
        // Holds the lock on the owner's shared task collection while removing, so the removal
        // pairs with other code that synchronizes on that collection.
        synchronized (owner.tasks) {
            owner.tasks.remove(this);
        }
    }
}
