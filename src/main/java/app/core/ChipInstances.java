/*
 * Exposes one shared Holder instance through an interface constant.
 */
package app.core;

public interface ChipInstances
{
    Holder instance = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
