/*
 * Holds an argument Bundle as passed, without a null check or a copy.
 */
package app.core;

public final class NavigationArgs {
    public final android.os.Bundle arguments;

    public NavigationArgs(android.os.Bundle arguments) {
        this.arguments = arguments;
    }
}
