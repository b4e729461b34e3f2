package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class ListUtils {

    public static final ListHelper helper = new ListHelper();

    public static final class ListHelper {

        /**
         * Null becomes EmptyList.INSTANCE. Duplicates are dropped first, keeping each first occurrence, and
         * sorting runs after that. With both backend flags set, [b, a, b] becomes [b, a] and then
         * [a, b].
         */
        public static List sanitize(List list) {
            if (list != null) {
                if (!BackendRegistry.getCurrentBackend().hasKeepDuplicateTarifZones()) {
                    list = CollectionsKt.toList(new LinkedHashSet<>((Collection) list));
                }
                if (BackendRegistry.getCurrentBackend().hasSortTicketZones()) {
                    list = CollectionsKt.sorted((Iterable) list);
                }
                return list;
            }
            return EmptyList.INSTANCE;
        }
    }
}
