/*
 * Base for a back handler that holds an enabled flag, an optional cancel action and a list of
 * Cancellable registrations; subclasses react to enabled changes.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BackCallback {
    public boolean enabled;
    public Function0<Unit> onCancel;
    /**
     * Copy-on-write iteration works on a snapshot, so changes made while cancelAll runs neither
     * throw nor affect that loop.
     */
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();

    public abstract void onEnabledChanged();

    public BackCallback(boolean z) {
        this.enabled = z;
    }

    public final void cancelAll() {
        Iterator<Cancellable> it = this.cancellables.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }
}
