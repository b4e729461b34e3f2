package app.core;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Utility class  to {@link ViewGroup#suppressLayout(boolean)} api method for older API versions.
 *
 */
public final class LayoutSuppressCompat {

    // Wraps the overlay of the given view group in a holder.
    public static DepartureListener createOverlayHolder(ViewGroup viewGroup) {
        DepartureListener holder = new DepartureListener();
        holder.overlay = viewGroup.getOverlay();
        return holder;
    }

    /**
     * Static and unsynchronized. Once cleared, it stays false for the life of the process.
     */
    public static boolean suppressLayoutSupported = true;

    /**
     * Sets whether layout should be suppressed or not, according to
     * {@link ViewGroup#suppressLayout(boolean)}.
     *
     * Below API level 29 the call is attempted once and skipped afterwards if the method is missing.
     *
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {

            try {
                // On older platforms the method may be missing. The first NoSuchMethodError
                // disables later attempts, and layout is then never suppressed there.
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError ignored) {
                suppressLayoutSupported = false;
            }
        }
    }

}
