/*
 * Exposes the ThemeState.Compat singleton as a static serializer field.
 */
package app.core;

public final class Serializers {
    public static final ThemeState.Compat serializer = ThemeState.Compat.INSTANCE;
}
