/*
 * Exposes one Holder singleton as an implicitly static interface constant.
 */
package app.core;

public interface SharedInstances {
    Holder holder = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
