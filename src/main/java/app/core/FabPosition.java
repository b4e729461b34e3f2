/*
 * Wraps an int position compared and hashed by value. toString prints FabPosition.Center only for
 * 0, and FabPosition.End for any other value, such as 1 or -5.
 */
package app.core;

public final class FabPosition {

    public final int position;

    public FabPosition(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FabPosition)) {
            return false;
        }
        FabPosition fabPosition = (FabPosition) other;
        return position == fabPosition.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {
        return position == 0 ? "FabPosition.Center" : "FabPosition.End";
    }
}
