/*
 * A task identified by its name, which toString returns; subclasses implement computeNextDelay,
 * and lastRunTime starts at -1.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedTask {
    public final boolean repeating;
    public TaskGroup owner;
    public long lastRunTime = -1;
    public final String name;

    public abstract long computeNextDelay();

    public NamedTask(String name, boolean repeating) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.repeating = repeating;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
