/*
 * A singleton marker for the web socket capability, with Unit as its type argument; toString
 * returns its name.
 */
package app.core;

import kotlin.Unit;

public final class WebSocketCapability implements Marker22<Unit> {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    @Override
    public final String toString() {
        return "WebSocketCapability";
    }
}
