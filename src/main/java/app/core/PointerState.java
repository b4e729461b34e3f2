/*
 * Pointer state for the horizontal and vertical axes plus lastScrollTime, which starts at the
 * value of Offset.ZERO.
 */
package app.core;

public final class PointerState {

    public final PointerAxisState horizontalState = new PointerAxisState();
    public final PointerAxisState verticalState = new PointerAxisState();
    public long lastScrollTime;

    public PointerState() {
        long zero = Offset.ZERO;
        this.lastScrollTime = zero;
    }
}
