/*
 * Holds one receiver and a kind code, and on each value runs the action for that kind. Kind 0
 * treats the value as a location update for a ScanTracker, and any other kind empties an
 * OfferRepository's disposables. The receiver and value are cast with no type check, so a
 * mismatched pair throws ClassCastException.
 */
package app.core;

import android.location.Location;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.Set;

public final class ActionDispatcher implements ValueConsumer {

    public final int kind;
    public final Object receiver;

    public ActionDispatcher(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object value) {
        Object object = this.receiver;
        // kind selects which receiver type and action this consumer stands for
        switch (this.kind) {
            case 0:
                {
                    ScanTracker tracker = (ScanTracker) object;
                    Location location = (Location) value;
                    // The same coordinates object is stored as the current position and copied
                    // into the map entries below, so they share one instance.
                    GeoCoordinates coordinates = new GeoCoordinates(location.getLatitude(), location.getLongitude());
                    tracker.currentCoordinates.set(coordinates);
                    // Only entries still holding null get the new position; an entry that already
                    // has coordinates keeps its first fix, so later updates never overwrite it.
                    for (Map.Entry entry : (Set<Map.Entry>) tracker.entries.entrySet()) {
                        if (entry.getValue() == null) {
                            entry.setValue(coordinates);
                        }
                    }
                    return;
                }
            // Any other kind takes an OfferRepository and cancels its pending cleanup; the value must
            // still be a Disposable.
            default:
                {
                    OfferRepository repository = (OfferRepository) object;
                    Disposable d = (Disposable) value;
                    repository.disposables.clear();
                    return;
                }
        }
    }
}
