/*
 * Models a choice between two code challenge methods, S256 and None, as subclasses of a common
 * base. Each compares equal to any instance of its own class, returns a constant hash code and
 * prints its own name.
 */
package app.core;

public abstract class CodeChallengeMethod {

    public static final class S256 extends CodeChallengeMethod {
        static {
            new S256();
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality is by class, so any two S256 instances are equal, and the constant hash
            // code keeps them consistent in hashed collections.
            return this == obj || (obj instanceof S256);
        }

        @Override
        public final int hashCode() {
            return -1877222350;
        }

        @Override
        public final String toString() {
            return "S256";
        }
    }

    public static final class None extends CodeChallengeMethod {
        static {
            new None();
        }

        @Override
        public final boolean equals(Object obj) {
            // As with S256, any None instance equals any other, so callers can compare with equals
            // instead of identity.
            return this == obj || (obj instanceof None);
        }

        @Override
        public final int hashCode() {
            return -1877310870;
        }

        @Override
        public final String toString() {
            return "None";
        }
    }
}
