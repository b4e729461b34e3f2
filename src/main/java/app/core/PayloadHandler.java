/*
 * Observer2 for Payload values; onChanged returns no result and ends by throwing.
 */
package app.core;

public final class PayloadHandler implements Observer2<Payload> {
    @Override
    public final void onChanged(Payload event2) {
        Payload payload = (Payload) (Object) event2;
        throw null;
    }
}
