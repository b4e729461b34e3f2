/*
 * Holds a press value for a MarkerInterface5; a null press fails at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PressGesture implements MarkerInterface5 {
    public final NanoValue press;

    public PressGesture(NanoValue press) {
        Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }
}
