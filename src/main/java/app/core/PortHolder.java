/*
 * Exposes a private port number through a getter; nothing in this class assigns it, so it keeps
 * the default 0.
 */
package app.core;

public class PortHolder {
    private int portNumber;

    public final int getPortNumber() {
        return this.portNumber;
    }
}
