/*
 * NullPointerException subtype whose two constructors pass an optional message straight through.
 */
package app.core;

public final class NullPointerSubclass extends NullPointerException {
    public NullPointerSubclass() {
        super();
    }

    public NullPointerSubclass(String str) {
        super(str);
    }
}
