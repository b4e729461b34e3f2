/*
 * Predicate over map entries whose values are Views. It returns true when the view's transition
 * name is among the given ids; the entry's key is ignored.
 */
package app.core;

import android.view.View;
import androidx.core.view.ViewCompat;

import java.util.Collection;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ViewTagFilter extends Lambda implements Function1 {
    public final Collection<String> ids;

    public ViewTagFilter(Collection<String> collection) {
        super(1);
        this.ids = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Iterable<String> iterable = this.ids;
        // The value is cast to View. A view with no transition name matches only if ids itself
        // contains null.
        View value = (View) entry.getValue();
        return Boolean.valueOf(CollectionsKt.contains(iterable, ViewCompat.getTransitionName(value)));
    }
}
