/*
 * Abstract Tink key whose subclasses supply MAC parameters and a byte-array wrapper.
 */
package app.core;

public abstract class ViewStateBase extends com.google.crypto.tink.Key {
    public abstract com.google.crypto.tink.mac.MacParameters getActions();

    public abstract ByteArrayWrapper getStateHolder();
}
