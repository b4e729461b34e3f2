/*
 * An RxJava predicate that lets a BeaconEvent through only when the held set does not contain it.
 * The set is kept by reference, so later changes to it change the filtering.
 */
package app.core;

import java.util.HashSet;

public final class NotInSetPredicate implements io.reactivex.rxjava3.functions.Predicate {

    public final HashSet excludedSet;

    public NotInSetPredicate(HashSet excludedSet) {
        this.excludedSet = excludedSet;
    }

    @Override
    public final boolean test(Object object) {
        BeaconEvent beaconEvent = (BeaconEvent) object;
        return !this.excludedSet.contains(beaconEvent);
    }
}
