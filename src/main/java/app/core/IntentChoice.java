/*
 * Three-way choice modelled as subclasses of one abstract type: UseIntent, and the singletons
 * UsePersonalDataIntent and UseDefault. Each variant defines equality by class alone, so callers
 * can compare variants without caring which instance they hold.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntentChoice {

    public static final class UseIntent extends IntentChoice {

        public final boolean equals(final Object o) {
            if (this == o)
                return true;
            if (!(o instanceof UseIntent))
                return false;
            // Both sides are null, so this is always true: any two UseIntent objects are equal,
            // which matches the constant hash 0.
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "UseIntent(intent=null)";
        }
    }

    public static final class UsePersonalDataIntent extends IntentChoice {
        /**
         * Created once in the static initializer. Because equals accepts any instance of the
         * class, comparing against INSTANCE works even for other instances.
         */
        public static final UsePersonalDataIntent INSTANCE;

        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o instanceof UsePersonalDataIntent) {
                return true;
            } else {
                return false;
            }
        }

        public final int hashCode() {
            // Fixed constant, consistent with equals treating every instance as equal.
            return -260113181;
        }

        public final String toString() {
            return "UsePersonalDataIntent";
        }

        static {
            INSTANCE = new UsePersonalDataIntent();
        }
    }

    public static final class UseDefault extends IntentChoice {
        /**
         * Singleton like UsePersonalDataIntent, with the same class-only equality and its own
         * fixed hash.
         */
        public static final UseDefault INSTANCE;

        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o instanceof UseDefault) {
                return true;
            } else {
                return false;
            }
        }

        public final int hashCode() {
            return -121186620;
        }

        public final String toString() {
            return "UseDefault";
        }

        static {
            INSTANCE = new UseDefault();
        }
    }
}
