/*
 * Wraps an int position with value-based equality and hashing; toString reports 0 as Center and
 * every other value as End.
 */
package app.core;

public final class FabPosition2
{

    public final int value;

    public FabPosition2(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof FabPosition2) {
            int i = ((FabPosition2) obj).value;
            if (this.value == i) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return this.value == 0 ? "FabPosition.Center" : "FabPosition.End";
    }
}
