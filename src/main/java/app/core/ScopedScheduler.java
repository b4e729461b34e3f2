/*
 * Decides what happens when a recompose scope is reported. The parent controller answers first if
 * it is itself an EventListener4. Only when the parent ignores the scope, returns null or is not a
 * listener is the scope queued. Queuing appends a scope-and-object pair to the shared holder's
 * entries by replacing that collection with a new one. Close and event callbacks are accepted and
 * do nothing.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.collections.CollectionsKt;

public final class ScopedScheduler implements EventListener4 {

    public final Controller parent;

    public final ComposableContentHolder pending;

    public ScopedScheduler(Controller controller, ComposableContentHolder composableContentHolder) {
        this.parent = controller;
        this.pending = composableContentHolder;
    }

    @Override
    public final SessionResult createSession(RecomposeScopeImpl recomposeScope, Object obj) {
        SessionList<Object> list;
        Intrinsics.checkNotNullParameter(recomposeScope, "scope");
        EventListener4 listener = null;
        Controller controller = this.parent;
        if (controller instanceof EventListener4) {
            listener = (EventListener4) controller;
        }
        SessionResult result = SessionResult.IGNORED;
        // A null answer from the parent is treated as IGNORED, so it falls through to queuing
        // instead of being returned.
        if (listener != null && (result = listener.createSession(recomposeScope, obj)) == null) {
            result = SessionResult.IGNORED;
        }
        if (result != SessionResult.IGNORED) {
            return result;
        }
        ComposableContentHolder holder = this.pending;
        Collection<Pair2<RecomposeScopeImpl, SessionList<Object>>> collection = (Collection) holder.entries;
        // A null object is queued with a null list, not an empty one. Otherwise the list holds
        // just that object.
        if (obj != null) {
            SessionList<Object> set = new SessionList<>();
            set.add(obj);
            list = set;
        } else {
            list = null;
        }
        // plus builds a new collection, so code still holding the old entries does not see the
        // added pair.
        holder.entries = CollectionsKt.plus(collection, new Pair2<>(recomposeScope, list));
        return SessionResult.SCHEDULED;
    }

    @Override
    public final void onClose(RecomposeScopeImpl recomposeScope) {
        Intrinsics.checkNotNullParameter(recomposeScope, "scope");
    }

    @Override
    public final void onEvent(Object obj) {
    }
}
