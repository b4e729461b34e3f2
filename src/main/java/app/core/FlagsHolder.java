/*
 * Holds one shared PlatformTextStyleHolder constructed with true.
 */
package app.core;

public final class FlagsHolder {
    public static final PlatformTextStyleHolder enabled = new PlatformTextStyleHolder(true);
}
