/*
 * User interaction carrying one NanoValue, which must not be null at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PressHolder implements UserInteraction {
    public final NanoValue press;

    public PressHolder(NanoValue press) {
        Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }
}
