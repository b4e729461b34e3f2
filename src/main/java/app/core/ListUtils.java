package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ListUtils {

    public static final ListHelper helper = new ListHelper();

    public static final class ListHelper {

        /**
         * Null becomes zn2.a. Duplicates are dropped first, keeping each first occurrence, and
         * sorting runs after that. With both backend flags set, [b, a, b] becomes [b, a] and then
         * [a, b].
         */
        public static List sanitize(List list) {
            if (list != null) {
                if (!BackendRegistry.getCurrentBackend().allowsDuplicates()) {
                    list = i71.Z0(new LinkedHashSet<>((Collection) list));
                }
                if (BackendRegistry.getCurrentBackend().sortsLists()) {
                    list = i71.T0((Iterable) list);
                }
                return list;
            }
            return zn2.a;
        }
    }
}
