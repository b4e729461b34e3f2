/*
 * Observer callback for TopSellerRepositoryWrapperImpl values.
 */
package app.core;

public final class EventConsumer implements Observer2<TopSellerRepositoryWrapperImpl> {
    @Override
    public final void onChanged(TopSellerRepositoryWrapperImpl wrapper) {
        throw null;
    }
}
