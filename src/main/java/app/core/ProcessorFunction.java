/*
 * Adapts a call to ServerRepositoryKt.saveItems into a single-argument function that receives only
 * the continuation, with the repository and item list captured at construction.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ProcessorFunction implements Function1 {
    public final ServerRepository host;

    public final List items;

    public ProcessorFunction(ServerRepository host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
        ServerRepository host = this.host;
        // The result of saveItems is returned unchanged; under Kotlin's coroutine convention it
        // may be COROUTINE_SUSPENDED instead of a final value.
        return ServerRepositoryKt.saveItems(host, items, continuation);
    }
}
