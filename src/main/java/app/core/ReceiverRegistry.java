/*
 * Process-wide set whose iteration sees a snapshot, unaffected by concurrent adds or removes.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ReceiverRegistry {
    public static final CopyOnWriteArraySet<BooleanCondition> receivers = new CopyOnWriteArraySet<>();
}
