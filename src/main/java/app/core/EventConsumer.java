package app.core;

public final class EventConsumer implements Observer2<TopSellerRepositoryWrapper> {
    /**
     * Always throws, because throw null raises a NullPointerException on every change.
     */
    @Override
    public final void onChanged(TopSellerRepositoryWrapper wrapper) {
        throw null;
    }
}
