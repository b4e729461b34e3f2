/*
 * Constant key-value pair binding ConfigKeys.ENABLED to true through a shared INSTANCE; getValue
 * returns the boolean boxed as an Object.
 */
package app.core;

public final class ConfigEntry implements KeyedValue {
    public static final ConfigEntry INSTANCE = new ConfigEntry();

    public static final ConfigKey<Boolean> KEY = ConfigKeys.ENABLED;
    public static final boolean VALUE = true;

    @Override
    public final ConfigKey<Boolean> getKey() {
        return KEY;
    }

    @Override
    public final Object getValue() {
        return VALUE;
    }
}
