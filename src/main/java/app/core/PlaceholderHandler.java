/*
 * Implements Observer2 for BaseInfoDialogFragment values through a single onChanged callback that
 * casts the value it receives.
 */
package app.core;

public final class PlaceholderHandler implements Observer2<BaseInfoDialogFragment> {
    @Override
    public final void onChanged(BaseInfoDialogFragment observedItem) {
        BaseInfoDialogFragment baseInfoDialogFragment = (BaseInfoDialogFragment) (Object) observedItem;
        throw null;
    }
}
