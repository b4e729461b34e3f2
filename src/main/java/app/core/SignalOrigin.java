package app.core;

/**
 * Where a station was detected from; stored by code (the codes here are assumed, the tree holds none).
 */
public enum SignalOrigin {
    GEO(0),
    BEACON(1);

    public static final Companion Companion = new Companion();
    public final int code;

    SignalOrigin(int code) {
        this.code = code;
    }

    public static final class Companion {
        public final SignalOrigin fromCode(int code) {
            for (SignalOrigin origin : values()) {
                if (origin.code == code) {
                    return origin;
                }
            }
            throw new java.util.NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
