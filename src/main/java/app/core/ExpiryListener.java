/*
 * Clears the repository's `disposables` each time any value is accepted; the value itself is
 * ignored.
 */
package app.core;

public final class ExpiryListener implements ValueConsumer {
    public final OfferRepository viewModel;

    public ExpiryListener(OfferRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object ignore) {
        viewModel.disposables.clear();
    }
}
