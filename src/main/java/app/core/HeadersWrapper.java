/*
 * Read-only adapter that presents a by3 as Ktor Headers. Lookups go to delegate.v, and an empty
 * result is reported as null so that absent and empty are treated the same. entries builds a new
 * case-insensitive map on every call, with lowercased names and values grouped in index order.
 * forEach walks that rebuilt map.
 */
package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import io.ktor.http.Headers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HeadersWrapper implements Headers {
    public final by3 delegate;

    public HeadersWrapper(by3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Set<Map.Entry<String, List<String>>> entries() {
        by3 headers = this.delegate;
        headers.getClass();
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        // Keys are lowercased with Locale.US so that locale-specific casing rules cannot change
        // header names.
        TreeMap treeMap = new TreeMap<>(comparator);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.k(i);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // Repeated names share one list. For example, "Accept" at index 0 and "accept" at
            // index 3 both end up under "accept" with two values, in index order.
            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                list = new ArrayList<>(2);
                treeMap.put(lowerCase, list);
            }
            list.add(headers.u(i));
        }
        // The map is rebuilt on each call, so changes made to it never reach the delegate.
        return treeMap.entrySet();
    }

    @Override
    public final String getJoinedValue(String str) {
        List<String> values = getValues(str);
        if (values != null) {
            // Returns only the first value, not a combination of all values.
            return CollectionsKt.firstOrNull(values);
        }
        return null;
    }

    @Override
    public final List<String> getValues(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        List<String> v = this.delegate.v(str);
        // Turning an empty list into null is what makes contains false for absent headers.
        if (v.isEmpty()) {
            return null;
        }
        return v;
    }

    @Override
    public final boolean isDynamicContentRequired() {
        List<String> values = getValues("X-Eos-Dynamic-Content-Required");
        if (values != null) {
            // True only when some value is exactly "1"; an absent header gives false.
            return values.contains("1");
        }
        return false;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Set<String> names() {
        // Names come straight from the delegate, without the lowercasing that entries applies.
        return this.delegate.l();
    }

    @Override
    public final boolean contains(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return getValues(str) != null;
    }

    @Override
    public final void forEach(kotlin.jvm.functions.Function2<? super String, ? super List<String>, Unit> action) {
        // Each call rebuilds entries, so the action always receives lowercased names.
        for (Map.Entry<String, List<String>> entry : entries()) {
            action.invoke(entry.getKey(), entry.getValue());
        }
    }
}
