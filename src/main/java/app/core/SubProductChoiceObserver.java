/*
 * Observer2 implementation for SubProductChoiceView events, with a no-argument constructor and no
 * state.
 */
package app.core;

public final class SubProductChoiceObserver implements Observer2<SubProductChoiceView> {

    public SubProductChoiceObserver() {

    }

    @Override
    public final void onChanged(SubProductChoiceView event) {
        SubProductChoiceView subProduct = (SubProductChoiceView) (Object) event;
        throw null;
    }
}
