/*
 * Receives BvMessage change callbacks as an Observer2, casting each incoming event to BvMessage.
 */
package app.core;

public final class BvMessageHandler implements Observer2<BvMessage> {
    @Override
    public final void onChanged(final BvMessage event2) {
        final BvMessage message = (BvMessage) (Object) event2;
        throw null;
    }
}
