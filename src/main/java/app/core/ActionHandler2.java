/*
 * Observer2 for JourneyOptionsFragment values; onChanged takes each changed value and casts it
 * back to that type.
 */
package app.core;

public final class ActionHandler2 implements Observer2<JourneyOptionsFragment> {
    @Override
    public final void onChanged(JourneyOptionsFragment event) {
        JourneyOptionsFragment fragment = ((JourneyOptionsFragment) ((Object) (event)));
        throw null;
    }
}
