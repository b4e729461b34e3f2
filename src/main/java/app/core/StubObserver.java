/*
 * Observer2 for SummaryFragment values whose onChanged throws a NullPointerException on every
 * call.
 */
package app.core;

public final class StubObserver implements Observer2<SummaryFragment> {
    @Override
    public final void onChanged(SummaryFragment value) {
        SummaryFragment fragment = (SummaryFragment) (Object) value;
        throw null;
    }
}
