package app.core;

public final class WindowState implements qt8 {

    public final ks6 window;
    public int center;

    public WindowState(int center) {
        // center is truncated to a multiple of 30. For example, 95 becomes 90, giving the range 0
        // to 220, since the lower bound is clamped at 0.
        int sanitizedCenter = (center / 30) * 30;
        this.window = if4.G(mp0.N0(Math.max((sanitizedCenter - 100), 0), sanitizedCenter + 130), c29.a);
        this.center = center;
    }

    public final void setCenter(int center) {
        // The window is recomputed only when the center actually changes.
        if(center != this.center) {
            this.center = center;
            int sanitizedCenter = (center / 30) * 30;
            cg4 newWindow = mp0.N0(Math.max((sanitizedCenter - 100), 0), sanitizedCenter + 130);
            this.window.setValue(newWindow);
        }
    }

    @Override
    public Object getValue() {
        return (cg4) this.window.getValue();
    }

    public static final class Companion {
    }
}
