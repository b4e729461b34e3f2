/*
 * Gives each Class its own ValueHolder. ClassValue creates it on the first lookup for that class
 * and returns the same holder afterwards.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassValueRegistry<T> extends ClassValue<ValueHolder<T>>
{

    @Override
    public final ValueHolder<T> computeValue(Class<?> type)
    {
        Intrinsics.checkNotNullParameter( type , "type" );

        return new ValueHolder<T>();
    }
}
