package app.core;

public final class SizeConstants {
    public static final int UNSPECIFIED_INT;
    public static final long UNSPECIFIED_SIZE;

    static {
        UNSPECIFIED_INT = 0;
        // NaN in both dimensions marks a size as unspecified.
        UNSPECIFIED_SIZE = LazyUtils.packSize(Float.NaN, Float.NaN);
    }
}
