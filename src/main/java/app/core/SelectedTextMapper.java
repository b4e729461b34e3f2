/*
 * Maps a navigation destination that is a CachedSelection to the result of withSelection with its
 * current selection and true. Any other destination maps to null. DEFAULT is the shared instance.
 */
package app.core;

import androidx.navigation.NavDestination;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedTextMapper extends Lambda implements Function1 {
    public static final SelectedTextMapper DEFAULT = new SelectedTextMapper(1);

    @Override
    public final Object invoke(Object obj) {
        NavDestination destination = (NavDestination) obj;
        // A null destination throws here, before the type check.
        Intrinsics.checkNotNullParameter(destination, "it");
        if (destination instanceof CachedSelection) {
            return ((CachedSelection) destination).withSelection(((CachedSelection) destination).selection, true);
        }
        return null;
    }

    public SelectedTextMapper(int i) {
        super(i);
    }
}
