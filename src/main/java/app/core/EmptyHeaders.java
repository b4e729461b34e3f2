/*
 * Header collection that holds nothing: lookups return null or false, names and entries are the
 * shared empty set, and isEmpty is always true.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;
import io.ktor.http.Headers;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyHeaders implements Headers {
    /**
     * Shared instance for callers that need an empty header set.
     */
    public static final EmptyHeaders EMPTY = new EmptyHeaders();

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set<String> names() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Headers " + EmptySet.INSTANCE;
    }

    @Override
    public final String get(String str) {
        // values only rejects a null name, so get(null) throws instead of returning null.
        values(str);
        return null;
    }

    @Override
    public final Set<Map.Entry<String, List<String>>> entries() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final boolean isDynamicContentRequired() {
        // Always false, whatever the header lookup would find.
        values("X-Eos-Dynamic-Content-Required");
        return false;
    }

    @Override
    public final void forEach(Function2<? super String, ? super List<String>, Unit> function2) {
        Headers3.HeadersDefaultImpls.forEachEntry(this, function2);
    }

    @Override
    public final List<String> values(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return null;
    }

    @Override
    public final boolean contains(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // As with get, a null name throws before false can be returned.
        values(str);
        return false;
    }
}
