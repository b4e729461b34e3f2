/*
 * Exposes one shared DefaultsHolder instance as the interface's DEFAULT constant.
 */
package app.core;

public interface Defaults3 {

    public static final DefaultsHolder DEFAULT = DefaultsHolder.INSTANCE;

    public static final class DefaultsHolder {
        public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    }
}
