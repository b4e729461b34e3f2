/*
 * Maps names to lists of values. The constructor copies every list from the given map into either
 * a case-insensitive map or an insertion-ordered LinkedHashMap, and every lookup goes through
 * findValues. Entry and name sets are handed out as unmodifiable views, while getAll returns the
 * stored list itself. hashCode and equals both cover the entries and the case flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.StringValues;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class StringValuesMap implements StringValues {
    public final boolean caseInsensitive;
    public final Map<String, List<String>> values;

    public StringValuesMap(Map<String, List<String>> map, boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
        // In case-insensitive mode, keys such as Accept and accept collapse into one entry, and
        // the one that comes later in the source map's iteration order replaces the earlier.
        Map<String, List<String>> valuesMap = caseInsensitive ? new CaseInsensitiveMap<>() : new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            int size = value.size();
            // Copies the values element by element, so later edits to the caller's lists do not
            // reach this map.
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(value.get(i));
            }
            valuesMap.put(key, arrayList);
        }
        this.values = valuesMap;
    }

    @Override
    public final Set<Map.Entry<String, List<String>>> entries() {
        Set<Map.Entry<String, List<String>>> entrySet = this.values.entrySet();
        Intrinsics.checkNotNullParameter(entrySet, "<this>");
        // The view follows the live map but rejects modification.
        Set<Map.Entry<String, List<String>>> unmodifiableSet = Collections.unmodifiableSet(entrySet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(...)");
        return unmodifiableSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any StringValues can be equal to this one. Both must report the same isFrozen flag,
        // which here holds the case mode, and have equal entry sets.
        if (!(obj instanceof StringValues)) {
            return false;
        }
        StringValues source = (StringValues) obj;
        if (source.getCaseInsensitiveName() != this.caseInsensitive) {
            return false;
        }
        return Intrinsics.areEqual(entries(), source.entries());
    }

    @Override
    public final void forEach(Function2<? super String, ? super List<String>, Unit> function2) {
        for (Map.Entry<String, List<String>> entry : this.values.entrySet()) {
            function2.invoke(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final String get(String str) {
        List<String> values = findValues(str);
        if (values != null) {
            // An empty list yields null here, even though contains(name) returns true for that
            // name.
            return CollectionsKt.firstOrNull(values);
        }
        return null;
    }

    @Override
    public final List<String> getAll(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return findValues(str);
    }

    public final List<String> findValues(String str) {
        return this.values.get(str);
    }

    @Override
    public final boolean isEmpty() {
        return this.values.isEmpty();
    }

    @Override
    public final boolean getCaseInsensitiveName() {
        return this.caseInsensitive;
    }

    @Override
    public final Set<String> names() {
        Set<String> keySet = this.values.keySet();
        Intrinsics.checkNotNullParameter(keySet, "<this>");
        Set<String> unmodifiableSet = Collections.unmodifiableSet(keySet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(...)");
        return unmodifiableSet;
    }

    public final boolean isReadOnly() {
        List<String> list = findValues("X-Eos-Dynamic-Content-Required");
        if (list != null) {
            // Only the exact value 1 counts; a missing header, or a value such as true, gives
            // false.
            return list.contains("1");
        }
        return false;
    }

    @Override
    public String toString() {
        // The printed flag is inverted: case=true means names are case-sensitive.
        return "StringValues(case=" + (!this.caseInsensitive) + ") " + entries();
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an empty case-insensitive
        // map hashes to 1231 times 961, which is 1182991.
        return entries().hashCode() + Boolean.hashCode(this.caseInsensitive) * 961;
    }

    @Override
    public final boolean contains(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        return findValues(str) != null;
    }

    @Override
    public final boolean contains(String str, String value) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        List<String> list = findValues(str);
        // The name lookup follows the map's case mode, but value matching is always exact.
        return list != null && list.contains(value);
    }
}
