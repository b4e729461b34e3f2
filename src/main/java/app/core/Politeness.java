/*
 * Value type wrapping an int level, with equality and hashing on that level and a readable name
 * from toString.
 */
package app.core;

public final class Politeness {
    public final int level;

    public Politeness() {
        this.level = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Politeness)) {
            return false;
        }
        int i = this.level;
        int otherLevel = ((Politeness) obj).level;
        return i == otherLevel;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.level);
    }

    @Override
    public final String toString() {
        int i = this.level;
        // 0 prints Polite, 1 prints Assertive, and anything else prints Unknown. The no-argument
        // constructor always sets 0.
        return i == 0 ? "Polite" : i == 1 ? "Assertive" : "Unknown";
    }
}
