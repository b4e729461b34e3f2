/*
 * Reads the NavController stored in a view's tag and serves as a shared single-argument function.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavControllerLookup extends Lambda implements Function1 {

    public static final NavControllerLookup INSTANCE = new NavControllerLookup(1);

    public NavControllerLookup(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p) {
        View view = (View) p;

        Intrinsics.checkNotNullParameter(view, "it");
        // The tag may hold either a WeakReference or the controller itself; any other value, or no
        // tag, gives null.
        Object tag = view.getTag(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.nav_controller_view_tag);

        if (tag instanceof WeakReference) {
            // Returns null when the weakly held controller has already been collected.
            return (NavController) ((WeakReference) tag).get();
        }

        if (tag instanceof NavController) {
            return (NavController) tag;
        }

        return null;
    }
}
