/*
 * Immutable pairing of a DetectedActivityType with an int probability, compared by value: equals
 * and hashCode both use the type and the probability.
 */
package app.core;

public final class ActivityProbability {
    public final DetectedActivityType type;

    public final int probability;

    public ActivityProbability(DetectedActivityType type, int probability) {
        this.type = type;
        this.probability = probability;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityProbability)) {
            return false;
        }
        ActivityProbability otherProb = (ActivityProbability) other;
        if (this.type != otherProb.type) {
            return false;
        }
        return this.probability == otherProb.probability;
    }

    @Override
    public final int hashCode() {
        // A null type makes this throw NullPointerException. Example: a type hash of 2 with
        // probability 80 gives 80 + 2 * 31 = 142.
        int result = this.type.hashCode();
        return Integer.hashCode(this.probability) + (result * 31);
    }

    @Override
    public final String toString() {
        return "ActivityProbability(type=" + this.type + ", probability=" + this.probability + ")";
    }
}
