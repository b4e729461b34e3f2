// Stand-in for room-rxjava3's androidx.room.RxRoom (the artifact is not served): only the value its observables emit.
package androidx.room;

public class RxRoom {
    /** Emitted when an observed table changes; carries no data. */
    public static final Object NOTHING = new Object();
}
