/*
 * One class serving three unrelated callbacks, each of which casts primary and secondary to its
 * own types: a calendar clock and time source, an animator and fragment operation, or a favorite
 * and activity. An instance works only for the callback that matches the pair it was built with;
 * any other callback fails with a ClassCastException.
 */
package app.core;

import android.animation.Animator;
import android.util.Log;

import de.rendavia.mticket.TickeosActivity;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

public final class TicketActionHandler implements androidx.core.os.CancellationSignal.OnCancelListener, EventHandler, TimeSource.Listener {
    public final Object primary;
    public final Object secondary;

    @Override
    public final void onTimeTick(long j) {
        CalendarClock calendarClock = (CalendarClock) this.primary;
        TimeSource timeSource = (TimeSource) this.secondary;
        // The calendar is set to the tick time before refresh, so refresh sees the new instant.
        calendarClock.calendar.setTimeInMillis(j);
        calendarClock.refresh(timeSource);
    }

    @Override
    public final void onCancel() {
        Animator animator = (Animator) this.primary;
        androidx.fragment.app.SpecialEffectsController.Operation bVar = (androidx.fragment.app.SpecialEffectsController.Operation) this.secondary;
        Intrinsics.checkNotNullParameter(bVar, "$operation");
        animator.end();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            bVar.toString();
        }
    }

    @Override
    public final void onEvent(BaseProduct baseProduct) {
        BaseFavorite baseFavorite = (BaseFavorite) this.primary;
        TickeosActivity tickeosActivity = (TickeosActivity) this.secondary;
        CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
        // A found product is opened with null and an empty string for the remaining arguments; a
        // missing one is only logged.
        if (baseProduct != null) {
            ProductClickedHandler.handleProductClick(baseProduct, baseFavorite, null, tickeosActivity, "");
        } else {
            Logger2.log("TickeosLibraryInternal", "No product with matching identifier found");
        }
    }

    public TicketActionHandler(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
