/*
 * Offers one shared instance through INSTANCE and declares no other members.
 */
package app.core;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
