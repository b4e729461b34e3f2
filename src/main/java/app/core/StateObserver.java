/*
 * One observer class serving two callbacks of a product list fragment, with kind choosing which
 * callback it acts as.
 */
package app.core;

public final class StateObserver implements ValueCallback3 {
    public final ProductListFragment2 fragment;
    public final int kind;

    public StateObserver(ProductListFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 takes an error event and shows an error dialog. Any other kind treats the value
        // as a Boolean that drives the refresh spinner.
        switch (this.kind) {
            case 0:
                // If the event yields no content, no dialog is shown.
                Throwable error = (Throwable) ((ConsumableEvent) obj).getContentIfNotHandled();
                if (error != null) {
                    ErrorDialogFactory.createThrowableDialog(this.fragment.requireContext(), error).show();
                }
                return;
            default:
                this.fragment.refreshLayout.setRefreshing(((Boolean) obj).booleanValue());
                return;
        }
    }
}
