/*
 * Holds a single int constant, zero, inside its Companion holder.
 */
package app.core;

public final class ResultConstants {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static final int defaultCode = 0;
    }
}
