/*
 * Value holder that pairs a screen, an optional identifier string and a screen state. Equality and
 * hashing cover all three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SourceResult extends EmptyBase {
    public final Screen screen;
    public final String identifier;
    public final ScreenState state;

    public SourceResult(Screen screen, String identifier, ScreenState state) {
        this.screen = screen;
        this.identifier = identifier;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Screen and identifier are compared by value; state is compared by reference.
        return other instanceof SourceResult t
                && Intrinsics.areEqual(screen, t.screen)
                && Intrinsics.areEqual(identifier, t.identifier)
                && state == t.state;
    }

    @Override
    public final int hashCode() {
        // Dereferences screen and state directly, so both must be non-null here; a null identifier
        // contributes 0.
        return 31 * (
                31 * screen.hashCode() +
                        (identifier != null ? identifier.hashCode() : 0)
        ) + state.hashCode();
    }
}
