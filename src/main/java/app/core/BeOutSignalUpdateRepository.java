/*
 * Holds the MessageDao store and the AppConfig settings. Both must be non-null when it is
 * constructed, and it adds no methods of its own.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BeOutSignalUpdateRepository {
    public final MessageDao store;
    public final AppConfig settings;

    public BeOutSignalUpdateRepository(MessageDao store, AppConfig settings) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.store = store;
        this.settings = settings;
    }
}
