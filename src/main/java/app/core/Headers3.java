/*
 * Declares a read interface over a header map whose names each map to a list of strings. The
 * nested helper implements forEach-style iteration by walking entries() and passing each name with
 * its value list to a callback.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public interface Headers3 {

    static final class HeadersDefaultImpls {
        public static void forEachEntry(Headers3 ladder, Function2<? super String, ? super List<String>, Unit> function2) {
            // Callbacks arrive in whatever order the implementation's entry set yields.
            for (Map.Entry<String, List<String>> entry : ladder.entries()) {
                function2.invoke(entry.getKey(), entry.getValue());
            }
        }
    }

    Set<Map.Entry<String, List<String>>> entries();

    boolean isFrozen();

    List<String> getValues(String str);

    boolean contains(String str);

    void forEach(Function2<? super String, ? super List<String>, Unit> function2);

    String getFirst(String str);

    boolean isReadOnly();

    boolean isEmpty();

    Set<String> names();
}
