/*
 * Final class that declares no fields, constructors of its own or methods.
 */
package app.core;

public final class UnusedStub {
}
