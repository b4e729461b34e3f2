/*
 * Single shared instance of an OptionalValue subclass that adds no members.
 */
package app.core;

public final class NoOpHolder extends OptionalValue {

	public static final NoOpHolder INSTANCE = new NoOpHolder();

}
