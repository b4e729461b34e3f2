/*
 * Runnable that picks its action by type: type 0 performs a ScheduledAction, and any other type
 * calls the OnSuccessDispatcher listener's onComplete while holding that dispatcher's lock.
 */
package app.core;

public final class TaskRunnable4 implements Runnable {

    public final int type;
    public final Object target;

    public TaskRunnable4(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast according to type, so a target of another class fails with
        // ClassCastException when run.
        switch (this.type) {
            case 0:
                ((ScheduledAction) this.target).perform();
                return;

            default:
                synchronized (((OnSuccessDispatcher) this.target).lock) {
                    Callback3 callback3 = ((OnSuccessDispatcher) this.target).listener;
                    // A null listener means nothing is notified.
                    if (callback3 != null) {
                        callback3.onComplete();
                    }
                }
        }
    }

}
