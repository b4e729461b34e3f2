package app.core;

public final class ColorsKt {
    public static final long defaultColor;

    static {
        int defaultIndex = Color.DEFAULT_INDEX;
        // Read once when this class loads.
        defaultColor = Color.DEFAULT_VALUE;
    }
}
