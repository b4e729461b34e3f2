/*
 * Dagger factory whose get() returns a one-element list holding the string "IntermediateStop"; the
 * nested holder keeps one shared factory instance.
 */
package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class IntermediateStopProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
       return (Collection) CollectionsKt.listOf("IntermediateStop");
    }

    public static final class IntermediateStopHolder {

       public static final IntermediateStopProvider INSTANCE = new IntermediateStopProvider();
    }
}
