/*
 * Observer2 for ResubmitMailAction events; onChanged only casts the incoming event and keeps no
 * state of its own.
 */
package app.core;

public final class CallbackHandler implements Observer2<ResubmitMailAction> {
    @Override
    public final void onChanged(ResubmitMailAction event2) {
        ResubmitMailAction resubmitMailAction = (ResubmitMailAction) (Object) event2;
        // Always throws a NullPointerException.
        throw null;
    }
}
