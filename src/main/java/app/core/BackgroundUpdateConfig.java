/*
 * Holds the Task2 set passed to the constructor, stored as given without copying, plus a mutable
 * lastRunMillis that starts at 0.
 */
package app.core;

import java.util.Set;

@ClassRetained
public final class BackgroundUpdateConfig {
    public final Set<Task2> backgroundDataUpdaters;

    static {
        new Companion();
    }

    public BackgroundUpdateConfig(Set<Task2> backgroundDataUpdaters) {
        this.backgroundDataUpdaters = backgroundDataUpdaters;
    }

    public long lastRunMillis;

    public static final class Companion {
    }
}
