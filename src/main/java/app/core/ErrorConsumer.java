/*
 * Error consumer that first notifies the offer repository, passing it the callback, and then hands
 * the error itself on to that callback.
 */
package app.core;

public final class ErrorConsumer implements ValueConsumer {
    public final OfferRepository source;
    public final ResultCallback callback;

    public ErrorConsumer(OfferRepository offerRepository, ResultCallback stationsCallback) {
        this.source = offerRepository;
        this.callback = stationsCallback;
    }

    @Override
    public final void accept(Object obj) {
        // The consumed value must be a Throwable; any other object throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        OfferRepository offerRepository = this.source;
        ResultCallback listener = this.callback;
        offerRepository.onError(listener);
        listener.onError(throwable);
    }
}
