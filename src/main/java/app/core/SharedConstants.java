/*
 * Exposes one shared, memberless Companion instance through the COMPANION constant.
 */
package app.core;

public interface SharedConstants {
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
