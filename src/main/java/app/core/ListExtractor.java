/*
 * Singleton function that returns an OptimizeResult's journeys, or Kotlin's empty list when they
 * are null, so callers never get null. A null argument is rejected by the parameter check.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ListExtractor extends Lambda implements Function1 {
    public static final ListExtractor INSTANCE = new ListExtractor();

    public ListExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        OptimizeResult it = (OptimizeResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        List<OptimizeJourney> journeys = it.getJourneys();
        return journeys == null ? EmptyList.INSTANCE : journeys;
    }
}
