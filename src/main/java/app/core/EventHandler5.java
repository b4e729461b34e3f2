/*
 * Observer2 of LegalFragment values, with onChanged as its only method.
 */
package app.core;

public final class EventHandler5 implements Observer2<LegalFragment> {
    @Override
    public final void onChanged(LegalFragment item) {
        throw null;
    }
}
