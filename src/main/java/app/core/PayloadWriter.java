/*
 * writeTo wraps the given MapDelegate in a MapWrapper and passes it to the delegate supplied at
 * construction.
 */
package app.core;

public final class PayloadWriter extends BasePayloadWriter {

    public final PayloadDelegate delegate;

    public PayloadWriter(PayloadDelegate payloadDelegate) {
        this.delegate = payloadDelegate;
    }

    @Override
    public final void writeTo(MapDelegate mapDelegate) {
        this.delegate.accept(new MapWrapper(mapDelegate));
    }
}
