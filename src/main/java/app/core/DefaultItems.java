/*
 * Loads the FloatUtils2.load() items once, at class initialization, into one shared list.
 */
package app.core;

import java.util.Collection;

public final class DefaultItems {
    public static final Collection<LifecycleErrorCallbacks> ITEMS;

    static {
        ITEMS = (Collection) SequenceUtils.toList(SequenceMapper.asSequence(FloatUtils2.load()));
    }
}
